package app.ui

import android.os.Looper
import android.view.View
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.LongPressConfig
import kotlin.jvm.internal.AFwS232S0000000_10
import lambdas.LambdaRunnable

open class LongPressController() {
    @JvmField
    val handler = BPEAHandler(Looper.getMainLooper())
    @JvmField
    var menuItems: MutableList<ButtonItem<ActionType>> = mutableListOf()
    @JvmField
    var popupView: View? = null
    @JvmField
    var pendingRunnable: LambdaRunnable? = null
    @JvmField
    var panelVisibility: PanelVisibilityWrapper? = null
    private var pendingAnchor: View? = null

    companion object {
        @JvmStatic
        fun joinItems(controller: LongPressController): String {
            return controller.menuItems.joinToString(
                separator = ", ",
                transform = AFwS232S0000000_10.`get$arr$`(694)
            )
        }
    }

    open fun showPopup(config: LongPressConfig) {
    }

    open fun notifyAction(action: ActionType) {
        val panel = popupView
        if (panel is ReactionPanelView) {
            val panelView: ActionReceiver? = panel as ActionReceiver
            panelView?.handleAction(action)
        }
    }

    fun scheduleShow(config: LongPressConfig, attempt: Int) {
        pendingRunnable?.let {
            handler.removeCallbacksAndMessages(it)
            pendingAnchor?.removeCallbacks(it)
        }

        val visibility = panelVisibility?.dismissMode()
        if (visibility == DismissMode.NONE || attempt >= 5) {
            showPopup(config)
            return
        }

        val runnable = LambdaRunnable(this, config, attempt, 3)
        pendingRunnable = runnable

        val anchorView = config.getUnmaskedView()
        val delayMs = when (visibility) {
            DismissMode.KEYWORD_DISMISS -> 150L
            DismissMode.KEYWORD_AND_BANNER_DISMISS -> 300L
            DismissMode.BANNER_DISMISS -> 300L
            else -> 0L
        }
        pendingAnchor = anchorView
        HandlerHook.viewPostDelay(anchorView, runnable, delayMs)
    }
}
