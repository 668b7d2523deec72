/*
 * Builds a row from an inflated layout holding two text views and an optional checkable view, and
 * routes clicks through a settable callback. Assigning clickListener wraps the callback in layers,
 * installs the result as the row's click listener and also hands the callback to the checkable
 * view's toggle interception.
 */
package app.ui

import listeners.ActionClickListener
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS546S0100000_19
import wrapper.ClickListenerWrapper
import app.ui.click3.TrackingClickListener

class ActionRowView(context: Context) : LinearLayout(context, null, 0) {

    var type: Int = 0

    lateinit var primaryTextView: TuxTextView
    /**
     * Nullable, and the setter reaches it through a safe call, so the row still works if no
     * checkable view is found.
     */
    var checkableView: CheckableView2? = null
    lateinit var secondaryTextView: TuxTextView

    var clickListener: (() -> Unit)? = null
        set(value) {
            field = value
            val rawListener: View.OnClickListener = ActionClickListener(value, 258)

            val wrapped: View.OnClickListener = if (FeatureFlags134.enabled)
                ClickListenerWrapper(rawListener)
            else
                rawListener

            val actionClick = TrackingClickListener(wrapped)

            // When the network check reports offline, the view-listener injection runs before the
            // click listener is set.
            if (OfflineChecker.networkState.isOffline()) {
                ViewInjector.injectViewListener(this)
            }
            setOnClickListener(actionClick)

            checkableView
                ?.setInterceptToggleListener(AwS546S0100000_19(value, 2477))
        }

    init {
        ViewUtils5.inflate(R.layout.fpm, ViewUtils5.layoutInflater(context), this)

        primaryTextView = findViewById(R.id.p4n)
        checkableView = findViewById(R.id.p4p)
        secondaryTextView = findViewById(R.id.p4m)

        ViewTouchUtils.setPressedForeground(this, 0.0f)
    }
}
