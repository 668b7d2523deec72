/*
 * Long-press controller that, on show, fades chosen parts of the message out, takes the config's
 * popup and binds the menu to it. showPopup stores that popup in popupView, and notifyAction later
 * forwards actions to it only when it is a LongPressPopupView.
 */
package app.ui

import android.animation.ObjectAnimator
import android.view.View
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.LongPressConfig
import kotlin.jvm.internal.AwS404S0200000_10
import kotlin.jvm.internal.AwS572S0100000_10

class MovingLongPressController(onItemViewClick: AwS572S0100000_10) : LongPressController() {
    @JvmField
    val onItemViewClick: (View) -> Unit = onItemViewClick

    override fun notifyAction(action: ActionType) {
        val panel = popupView
        if (panel is LongPressPopupView) {
            val panelView: ActionReceiver? = panel as ActionReceiver
            panelView?.handleAction(action)
        }
    }

    override fun showPopup(config: LongPressConfig) {
        val popup: View? = config.getLongPressPopup()
        val anchorView = config.getItemView()

        // Without a popup, nothing is faded, stored or bound.
        val anchor = popup ?: return

        val hideComponents = config.getMovingLongPressPanelConfig().getToHideMessageComponents()
        // Ids with no matching view under the item view are dropped.
        val targetViews = hideComponents
            .mapNotNull { id -> anchorView.findViewById<View>(id) }

        targetViews.forEach { target ->
            ViewUtils5.startAnimator(
                ObjectAnimator.ofFloat(target, "alpha", 1.0f, 0.0f).apply {
                    // Each fade waits 200 ms and then runs for 200 ms, so it ends 400 ms after
                    // start.
                    setStartDelay(200L)
                    setDuration(200L)
                }
            )
        }

        popupView = anchor
        ViewUtils5.setViewProperty(anchorView, 0.0f)

        val panel = anchor as? LongPressPopupView
        panel?.let {
            it.bindPopup(
                menuItems,
                LongPressPopupBinder(this, config, anchorView),
                AwS404S0200000_10(this, anchorView, 99),
                config
            )
        }

        // The provider, if there is one, receives the menu items joined with ", ".
        config.getOnLongPressPopupProvider()?.onTextSelected(LongPressController.joinItems(this))
    }
}
