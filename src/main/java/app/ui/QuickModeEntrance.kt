/*
 * Acts as the quick-mode entry in a function panel. observeChannel stores the view, channel and
 * owner, and may schedule a guidance bubble after a delay. A click cancels the bubble and opens
 * the poll dialog through LopPollStarter with QUICK_MODE, first asking for confirmation when the
 * dialog state requires it, and then logs a click event. The show event is logged at most once per
 * instance, and unbinding removes the pending bubble.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.toolbar.DismissToolbarPopEvent
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostSettingsUIConfig
import com.bytedance.android.livesdk.livesetting.broadcast.TryModeGuidanceConfigSetting
import com.bytedance.android.livesdk.livesetting.broadcast.TryModeGuidanceSetting
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveToolbarMoreConfig
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference

class QuickModeEntrance : PollViewContract {
    /**
     * Set on the first onShow and never reset, because onHide does nothing, so the show event is
     * sent at most once per instance.
     */
    var shown: Boolean = false
    var anchorView: View? = null
    var lifecycleOwner: LifecycleOwner? = null
    var channel: DataChannel? = null
    /**
     * This class only ever holds "normal_click_icon" here. It is reset after each click and logged
     * only for anchors where isAnchorWithFlag holds.
     */
    private var clickType = "normal_click_icon"
    /**
     * The lazy holders make posting and removal use the same Handler and Runnable instances, which
     * removeCallbacks needs. The runnable reads anchorView and channel when it runs, not when it
     * is created.
     */
    val handlerHolder = lazy { Handler(Looper.getMainLooper()) }
    val runnableHolder = lazy { Runnable { BubbleController.showBubble(anchorView, channel) } }

    override fun getLayoutRes(): Int {
        return when {
            // The first config check that matches picks the layout.
            LiveHostSettingsUIConfig.v2() -> R.attr.cvm
            LiveHostSettingsUIConfig.v1() -> R.attr.cvl
            LiveToolbarMoreConfig.enableInteractionPanelOptimizeByLine() -> R.attr.dfn
            else -> R.attr.d6j
        }
    }

    override fun getTitleRes(): Int = R.string.oss

    override fun onShow() {
        if (shown) {
            return
        }
        shown = true
        LiveEventFactory.createEvent("livesdk_anchor_qa_quick_mode_entrance_show").apply {
            setDataChannelLogs(channel)
            put("interaction_panel", "enter_from")
            send()
        }
    }

    override fun onHide() {
    }

    override fun onUnbind(channel: DataChannel) {
        handlerHolder.value.removeCallbacks(runnableHolder.value)
    }

    override fun onClick(view: View?) {
        // A click before the delay has passed cancels the pending bubble as well as hiding any
        // bubble already shown.
        if (BubbleController.shouldShowBubble(channel) && TryModeGuidanceSetting.isV3()) {
            BubbleController.hideBubble()
            handlerHolder.value.removeCallbacks(runnableHolder.value)
        }
        // Falls back to the anchor view's context when the clicked view is null.
        val context = view?.context ?: anchorView?.context
        val hostContextOrTop = ActivityUtils4.getHostContextOrTop(context, false)
        if (hostContextOrTop != null) {
            // The dialog opens only if a channel is set when the action runs.
            val startQuickMode: () -> Unit = {
                channel?.let { LopPollStarter(it).showLopPollDialog(AbilityType2.QUICK_MODE) }
            }
            if (QuickModeDialogState.needConfirm) {
                // 先弹出确认对话框，确认后再开启
                val builder = LiveDialogBuilder(hostContextOrTop)
                builder.cancelable = true
                builder.setTitle(R.string.osp)
                builder.setMessage(R.string.oso)
                builder.setPositiveButton(R.string.osm) { _, _ -> startQuickMode() }
                // The negative button closes the dialog without starting quick mode.
                builder.setNegativeButton(R.string.osn)
                ViewUtils5.showDialog(builder.create())
            } else {
                startQuickMode()
            }
        }
        channel?.let {
            // The toolbar popup is dismissed even when no host context was found and nothing was
            // started.
            it.bG2<DismissToolbarPopEvent>(DismissToolbarPopEvent::class.java)
        }
        LiveEventFactory.createEvent("livesdk_anchor_qa_quick_mode_click").apply {
            setDataChannelLogs(channel)
            if (isAnchorWithFlag(channel)) {
                put(clickType, "click_type")
            }
            send()
        }
        clickType = "normal_click_icon"
    }

    override fun observeChannel(view: View, lifecycleOwner: LifecycleOwner, channel: DataChannel) {
        this.anchorView = view
        this.channel = channel
        this.lifecycleOwner = lifecycleOwner
        // The bubble is scheduled only when both conditions hold, after the delay taken from the
        // guidance settings.
        if (BubbleController.shouldShowBubble(channel) && TryModeGuidanceSetting.isV3()) {
            val handler = handlerHolder.value
            val runnable = runnableHolder.value
            ViewUtils5.postDelayed(TryModeGuidanceConfigSetting.enhancedBubbleDelay(), handler, runnable)
        }
    }

    override fun bindView(
        view: View,
        content: String,
        ref: WeakReference<CoHostInviteCallback>,
        channel: DataChannel,
        clear: Boolean,
        verticalItemCount: Int
    ) {
        // Binding does no view setup and acts as a click on the given view.
        onClick(view)
    }
}
