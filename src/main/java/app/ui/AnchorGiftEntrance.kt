package app.ui

import android.os.SystemClock
import android.widget.TextView
import app.callbacks.TryModeCallback
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.gift.ResetSilentTimerEvent
import com.bytedance.android.live.gift.SendGiftEvent
import com.bytedance.android.live.uikit.reddot.bindRedDot
import com.bytedance.android.live.uikit.reddot.clearRedDot
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.keva.Keva
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS205S0000000_26
import kotlin.jvm.internal.AwS235S0300000_24

class AnchorGiftEntrance(val room: Room, val dataChannel: DataChannel?) : ToolbarCallback {
    var activityEventId: Long? = null
    var recommendActivityRoomId: Long? = null

    val keva: Keva by lazy(AFwS205S0000000_26.`get$arr$`(261) as () -> Keva)

    fun openGiftPanel() {
        val giftPanelParams = GiftPanelParams(user = null)
        if (dataChannel != null) {
            LiveEventFactory.createEvent("livesdk_creator_gift_panel_entrance_click")
                .also {
                    GiftPanelAnalytics.addCommonParams(it)
                }
                .eventLogger()
            GiftPanelAnalytics.reportPanelStage(2)
            giftPanelParams.scene = "live_gifts"
            giftPanelParams.isEmpty = GiftPollStore.interactService.isEmpty()
            giftPanelParams.requestKey = SystemClock.uptimeMillis()
            dataChannel.post(SendGiftEvent::class.java, giftPanelParams)
        }
        clearRedDot(RedDotType.LIVE_BROADCAST_GIFT)
        activityEventId?.let { keva.storeLong("activity_event_id", it) }
        recommendActivityRoomId?.let { keva.storeLong("last_recommend_activity_click_room_id", it) }
    }

    override fun onClick(v: android.view.View) {
        // In try mode the anchor first sees the education dialog instead of the gift panel
        if (dataChannel.isAnchorWithFlag() && AbTestChecker.isEnabled() && GuidancePrefs.tryModeEducationEnabled.get()) {
            val fragment = ServiceLocator26.getService(IBroadcastService::class.java)
                .createTryModeEducationDialogFragment("gift", TryModeCallback(this, 206))
            val fm = dataChannel.getFragmentManager()
            if (fm != null) {
                fragment.show(fm, "try_mode_gift_anchor_manage_dialog")
            }
        } else {
            openGiftPanel()
        }
        if (dataChannel != null) {
            dataChannel.send(ResetSilentTimerEvent::class.java)
            if (dataChannel.get(UserIsAnchorChannel::class.java) == true) {
                LiveEventFactory.createEvent("livesdk_anchor_gift_click").apply {
                    setDataChannelLogs(dataChannel)
                    putValue(LiveTypeMapper.fromStreamType(room.streamType), "live_type")
                    eventLogger()
                }
            }
        }
    }

    override fun onLongClick(v: android.view.View): Boolean = false

    override fun onChannelChanged(dataChannel: DataChannel?) {}

    override fun bindChannel(dataChannel: DataChannel?) {}

    override fun getDuration(): Long = 500L

    override fun onPanelOpen(panel: ToolbarView, dataChannel: DataChannel?) {
        val redDotView = panel.findViewById<TextView>(R.id.xhl)
        redDotView?.text = DisplayUtils3.getStringResource(R.string.veo)
        val owner = HostPageUtil.getLifecycleOwnerFromView(panel.getContentView(), false)
        if (owner != null) {
            bindRedDot(panel.findViewById(R.id.xhj), owner, null, RedDotType.LIVE_BROADCAST_GIFT, AwS235S0300000_24(this, panel, dataChannel, 19))
        }
        LiveEventFactory.createEvent("livesdk_anchor_gift_show").apply {
            setDataChannelLogs(dataChannel)
            putValue("outside", "position")
            eventLogger()
        }
        val anchorChannel = this.dataChannel
        if (anchorChannel != null && anchorChannel.get(UserIsAnchorChannel::class.java) == true) {
            LiveEventFactory.createEvent("livesdk_creator_gift_panel_entrance_show")
                .also {
                    GiftPanelAnalytics.addCommonParams(it)
                }
                .eventLogger()
            GiftPanelAnalytics.reportPanelStage(1)
        }
    }

    override fun onPanelClose(panel: ToolbarView, dataChannel: DataChannel?) {}

    override fun onMenuShown() {}

    override fun isExpanded(): Boolean = true

    override fun refresh() {}

    override fun onRelease() {}

    override fun setEnabledState(enabled: Boolean) {}

    override fun onShow() {}

    override fun onHide() {}

    override fun isAnimating(): Boolean = false
}
