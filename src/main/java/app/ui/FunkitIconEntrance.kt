package app.ui

import app.lambdas.ClickListener
import android.view.View
import com.bytedance.android.live.uikit.reddot.RedDotExtensionKt
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestSocialGameLetsDanceSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import com.tiktok.kmp.live.socialgamebusinessapi.event.MultiLetsDanceEnableFromCreateChannel
import kotlin.jvm.internal.AFwS193S0000000_17

class FunkitIconEntrance : ButtonActionListener {
    var dataChannel: DataChannel? = null

    override fun bindItem(item: ToolbarConfig2, itemView: ButtonViewHolder2) {
        dataChannel = item.context
        if (FeatureFlags78.isEnabled()) {
            RedDotExtensionKt.showRedDot(
                itemView.findViewById<View?>(R.id.xhj),
                null,
                null,
                RedDotType.RED_DOT_PLAY_AND_TOOL_ENTRANCE,
                null
            )
        }
        if (GuestShowdownUtils.isEnabled()) {
            RedDotExtensionKt.showRedDot(
                itemView.findViewById<View?>(R.id.xhj),
                item.lifecycleOwner,
                null,
                RedDotType.GUEST_SHOWDOWN_ENTRANCE_DIRECT,
                null
            )
        }
        if (Utils9.isCountDownEnabledV2() && SuperFanUtils.isAvailable()) {
            RedDotExtensionKt.showRedDot(
                itemView.findViewById<View?>(R.id.xhj),
                item.lifecycleOwner,
                null,
                RedDotType.GUEST_COUNT_DOWN_ENTRANCE_DIRECT,
                null
            )
        }
        
        val isLetsDanceEnabled = LetsDanceUtils.isLetsDanceEnabled()
        val dc = dataChannel
        
        if (isLetsDanceEnabled &&
            (dc?.cd0(MultiLetsDanceEnableFromCreateChannel::class.java) as? Boolean == true) &&
            !Utils.giftLimitFlagReachedLimit() &&
            MultiGuestSocialGameLetsDanceSetting.config().bubbleSwitch &&
            !LiveProperties.letsDanceBubbleShown.getValue()) {
            
            val view = itemView.itemView
            if (view != null) {
                val xg = ChangeColorBubbleBuilder(view)
                xg.duration = 5000L
                xg.cancelable = true
                xg.autoShow = true
                xg.text = ViewDelegates.getStringRes(R.string.wgc)

                val sc = LiveEligibilityCallback.INSTANCE.getEnvironment()
                if (xg.anchorView != null && sc != null) {
                    xg.iconSource = DrawableIconSource()
                }

                xg.onDismissAction = UserManageImpl(this, 22)
                xg.clickListener = ClickListener(this, 100)

                val xx = ChangeColorBubble(xg)
                GuideManager.showBubble(
                    xx,
                    GiftMessageType.MULTI_GUEST_LETS_DANCE_BUBBLE,
                    dataChannel
                )
            }
        }
        PlaybookEventReporter2.report("show", "room_funkit_icon")
    }

    override fun shouldInterceptView(view: View): Boolean = false

    override fun unbindItem(item: ToolbarConfig2, view: ButtonView2) {
    }

    override fun isDismissible(): Boolean = false

    override fun onClick(view: View) {
        PlaybookEventReporter2.report("click", "room_funkit_icon")
        if (FeatureFlags78.isEnabled()) {
            RedDotExtensionKt.clearRedDot(RedDotType.RED_DOT_PLAY_AND_TOOL_ENTRANCE)
        }
        val dc = dataChannel
        if (dc != null) {
            MultiGuestToolLauncher.openToolSheet(dc, "room_funkit_icon", AFwS193S0000000_17.`get$arr$`(217))
        }
    }

    override fun getDelayMillis(): Long = 500L

    override fun onShow() {}
    override fun onHide() {}
    override fun onDismiss() {}
}
