/*
 * Controls the live-background toolbar button: whether it is shown, how dimmed it looks and what a
 * tap opens. onBind keeps the data channel for onClick. Unless the anchor's background permission
 * is switched off, it also wires a red dot, goal-board listeners and a restriction check, each of
 * which sets the toolbar view's alpha to 1 or 0.34. A TurnOnVisualRelatedFunctionEvent, which the
 * red dot posts when it turns visible, resets the alpha to 1. onClick either opens the background
 * panel directly or goes through an unlock dialog, and when needed a guide, before opening it.
 */
package app.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.uikit.reddot.bindRedDot
import com.bytedance.android.livesdk.dataChannel.TurnOnVisualRelatedFunctionEvent
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastBackgroundPhase2
import com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectBackgroundCoexistSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveLOP0OptSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.tiktok.lite.R

class BackgroundEffectItem(@JvmField val owner: LifecycleOwner) : BaseToolbarBehavior() {

    @JvmField
    var dataChannel: DataChannel? = null

    @JvmField
    var redDotView: View? = null

    /**
     * Read once at construction. It is 0 when no room is stored globally, and it is passed to
     * showStartRecommend after the panel opens.
     */
    @JvmField
    val roomId: Long = DataChannelGlobal.get<Room>(RoomSetting::class.java)?.id ?: 0L

    @JvmField
    var enabled = true

    /**
     * Reads enabled on every call, so later changes to enabled reach the effect board without
     * rebuilding the delegate.
     */
    @JvmField
    val effectBoardDelegate = object : EffectBoardDelegate {
        override fun enable(): Boolean {
            return enabled
        }
    }

    override fun onBind(toolbarView: ToolbarView, dataChannel: DataChannel?) {
        super.onBind(toolbarView, dataChannel)
        this.dataChannel = dataChannel
        val room: Room? = DataChannelGlobal.get(RoomSetting::class.java)
        val anchorLevelPermission = room?.mRoomAuthStatus?.anchorLevelPermission

        if (LiveLOP0OptSetting.enable()) {
            // Returning here skips the red dot, the dimming rules and the event observer, leaving
            // the view's alpha unchanged.
            if (anchorLevelPermission != null && anchorLevelPermission.liveBackground == SwitchState4.OFF.value) return
        }
        val view = toolbarView.findViewById<View>(R.id.xhj)
        redDotView = view

        // When the red dot turns visible the event is posted, and the observer registered at the
        // end of onBind then restores full alpha.
        view.bindRedDot(
            owner, null, RedDotType.LIVE_BROADCAST_ENHANCE_BACKGROUND
        ) { visible: Boolean? ->
            if (visible!!) {
                dataChannel?.post(TurnOnVisualRelatedFunctionEvent::class.java, true)
            }
        }
        if (LiveEffectBackgroundCoexistSetting.enable()) {
            if (ServiceLocator22.liveService().getLiveGoalEffectHelper()
                    .isBoardShowing()) {
                toolbarView.alpha = 0.34f
            } else {
                toolbarView.alpha = 1f
            }
            val liveGoalEffectHelper = ServiceLocator22.liveService().getLiveGoalEffectHelper()
            // These assignments replace any handlers the shared helper held, so only the most
            // recently bound toolbar view follows the board's show and hide.
            liveGoalEffectHelper.onBoardShow = { toolbarView.alpha = 0.34f }
            liveGoalEffectHelper.onBoardHide = { toolbarView.alpha = 1f }
        }

        val inviteSource = ConfigProvider5.getInstance().lastInviteSource
        // This is the exact negation of shouldShow's first condition (restricted and invite source
        // not allowed), so it dims the item in the case where shouldShow would hide it.
        if (!ServiceLocator22.settingsService()
                .isAllowed(inviteSource) && ServiceLocator22.settingsService()
                .isRestricted()
        ) {
            toolbarView.alpha = 0.34f
        }
        dataChannel?.observeEvent(owner,
            TurnOnVisualRelatedFunctionEvent::class.java) { toolbarView.alpha = 1f }
    }

    override fun shouldShow(): Boolean {
        val inviteSource = ConfigProvider5.getInstance().lastInviteSource
        val shouldShow =
            !ServiceLocator22.settingsService().isRestricted() || ServiceLocator22.settingsService()
                .isAllowed(inviteSource)
        return shouldShow && enabled
    }

    override fun onClick(view: View?) {
        if (view == null) return
        // With phase 2 enabled the panel opens at once, skipping the restriction check and unlock
        // dialog below.
        if (LiveBroadcastBackgroundPhase2.enable()) {
            ServiceLocator22.broadcastService()
                .openBackgroundPanelDialog(dataChannel, view.context, false)
            return
        }
        // The widget setting is read only when the dialog invokes this lambda, not at click time.
        val key = { LiveHostWidgetBackisland.value() }
        val inviteSource = ConfigProvider5.getInstance().lastInviteSource
        if (!ServiceLocator22.settingsService()
                .isAllowed(inviteSource) && ServiceLocator22.settingsService()
                .isRestricted()
        ) {
            return
        }
        CppUnlockChecker.showUnlockDialog(
            dataChannel,
            key,
            {
                val guideValue = LiveBackgroundAndroidGuide.value
                val message = IMessageManager.Companion.getInstance()
                    .isMessageEarlierToHitChooseStrategy(
                        ListMessageManager6.getReviewPanelMessage(
                            WrapChoiceGuideMsgWhenReview(
                                guideValue
                            )
                        )
                    )
                // When the check passes, the panel opens straight away. Otherwise the background
                // guide is shown first and opens the panel from its callback. Both paths then call
                // showStartRecommend with roomId.
                if (message) {
                    ServiceLocator22.broadcastService()
                        .openBackgroundPanelDialog(dataChannel, view.context, true)
                    showStartRecommend(roomId)
                } else {
                    GuideManageComponent(dataChannelNullableAware(dataChannel))
                        .showBackgroundGuide {
                            ServiceLocator22.broadcastService()
                                .openBackgroundPanelDialog(dataChannel, view.context, true)
                            showStartRecommend(roomId)
                        }
                }
            },
            { LiveIslandBackgroundTips.value },
            ResourceUtils4.getStringResource(R.string.oha),
            false
        )
    }

}
