/*
 * Rebuilds a two-button row inside a DualTextLayout, choosing between a side-by-side layout and a
 * stacked layout by how wide the two labels measure. run wraps configCancelAndConfirmBtn in trace
 * markers and drops exceptions that ExceptionFilter marks ignorable, rethrowing the rest. The task
 * reads the container's measured width, so the result depends on the container having been
 * measured before it runs.
 */
package app.ui

import android.view.View
import android.widget.TextView
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS389S0200000_30
import kotlin.jvm.internal.AwS592S0100000_30
import Y.ClickListenerAdapter

class ConfigButtonsTask(container: DualTextLayout, cancelTitle: String, confirmTitle: String, onCancel: AwS592S0100000_30, onConfirm: AwS389S0200000_30) : Runnable {
    @JvmField
    val containerView: DualTextLayout
    @JvmField
    val cancelTitle: String
    @JvmField
    val confirmTitle: String
    @JvmField
    val onConfirmClick: Function1<View, Unit>
    @JvmField
    val onCancelClick: Function1<View, Unit>

    init {
        this.containerView = container
        this.cancelTitle = cancelTitle
        this.confirmTitle = confirmTitle
        this.onCancelClick = onCancel
        this.onConfirmClick = onConfirm
    }

    fun configCancelAndConfirmBtn() {
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(containerView, null)
        // Clearing first lets the task run again without adding a second button row on top of the
        // old one.
        containerView.removeAllViews()
        val horizontalView = ViewUtils5.inflate(ViewUtils5.layoutInflater(containerView.context), R.layout.bnr, containerView, false)
        // If the container has not been measured yet, this is 0, so any label with a positive
        // width selects the stacked layout.
        val halfWidth: Int = containerView.measuredWidth / 2
        containerView.titleView = horizontalView.findViewById<TextView>(R.id.jbh)
        containerView.subTextView = horizontalView.findViewById<TextView>(R.id.jbk)
        containerView.titleView?.text = cancelTitle
        containerView.subTextView?.text = confirmTitle
        val cancelWidth: Float? = DualTextLayout.measureTextWidth(containerView.titleView)
        val confirmWidth: Float? = DualTextLayout.measureTextWidth(containerView.subTextView)

        // stack the buttons vertically when a label needs more than half of the width
        if ((cancelWidth ?: 0.0f) > halfWidth || (confirmWidth ?: 0.0f) > halfWidth) {
            // Example: a 600 px container gives halfWidth 300, so a 320 px cancel label switches
            // to the stacked layout. The horizontal row is then dropped without being added, and a
            // null width counts as 0.
            val verticalView = ViewUtils5.inflate(ViewUtils5.layoutInflater(containerView.context), R.layout.bns, containerView, false)
            containerView.titleView = verticalView.findViewById<TextView>(R.id.vertical_cancel)
            containerView.subTextView = verticalView.findViewById<TextView>(R.id.vertical_confirm)
            containerView.titleView?.text = cancelTitle
            containerView.subTextView?.text = confirmTitle
            containerView.addView(verticalView)
        } else {
            containerView.addView(horizontalView)
        }

        // Listeners go on whichever pair of views was kept, because titleView and subTextView were
        // reassigned above when the layout switched to stacked.
        containerView.titleView?.let { ViewUtils5.setClickListener(it, ClickListenerAdapter(onCancelClick, 61)) }
        containerView.subTextView?.let { ViewUtils5.setClickListener(it, ClickListenerAdapter(onConfirmClick, 62)) }
    }

    override fun run() {
        TraceLogger.begin("NotifyBottomButton@8ebc.configCancelAndConfirmBtn\$1")

        try {
            this.configCancelAndConfirmBtn()
        } catch (e: Throwable) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e
            }
        }

        TraceLogger.end("NotifyBottomButton@8ebc.configCancelAndConfirmBtn\$1")
    }
}
