/*
 * Implements a six-argument function that updates the bottom order bar once the widget is neither
 * loading nor tracking. It calls updateVisibility with false and applies a state update to the
 * submit button. It then either writes a fixed hint into one text view or calls refreshBottom,
 * depending on address edit mode, billing edit state, holder busyness, the third argument and bill
 * info support.
 */
package app.ui

import android.view.View
import android.widget.TextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.HalfPageOrderSubmitBottomWidget
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS377S0200000_18

/**
 * 刷新底部下单栏的提示文案与按钮状态
 */
class BottomStateUpdater(
    val view: View,
    val widget: HalfPageOrderSubmitBottomWidget
) : Function6<AssemHost, Boolean, Any?, Boolean, Any?, Any?, Unit> {
    override fun invoke(
        qxw: AssemHost,
        addressEditMode: Boolean,
        p3: Any?,
        p4: Boolean,
        p5: Any?,
        p6: Any?
    ) {
        // Returning here skips every later step, including the button update.
        if (widget.state.isLoadingPage || widget.state.viewTracker) return

        widget.updateVisibility(view, false)
        widget.submitButtonView?.let { button ->
            widget.withState(widget.state, AwS377S0200000_18(button, widget, 180))
        }
        // Outside address edit mode, with editBillingAddress not 1 and an idle state holder, only
        // the sfy string is shown and refreshBottom is skipped.
        if (!addressEditMode
            && widget.state.editBillingAddress != 1
            && !widget.stateHolder.isBusy()
        ) {
            view.findViewById<TextView>(R.id.pzw)?.text =
                qxw.hostContext?.getString(R.string.sfy)
            return
        }
        // A null third argument with an idle holder shows the hvm hint when bill info is missing
        // or unsupported. A non-null argument or a busy holder always refreshes.
        if (p3 == null && !widget.stateHolder.isBusy()) {
            val billInfo = widget.state.billInfo
            if (billInfo == null || !billInfo.isSupportedVersion()) {
                view.findViewById<TextView>(R.id.pzw)?.text =
                    qxw.hostContext?.getString(R.string.hvm)
            } else {
                widget.refreshBottom()
            }
        } else {
            widget.refreshBottom()
        }
    }
}
