package app.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.uikit.reddot.bindRedDot
import com.bytedance.android.live.uikit.reddot.shouldShowRedDot
import com.bytedance.android.livesdk.dataChannel.LiveBanCapabilityChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.gift.viewerwishes.datachannel.ViewerWishesStatus
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostSettingsUIConfig
import com.bytedance.android.livesdk.livesetting.broadcast.LiveLOP0OptSetting
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveToolbarMoreConfig
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AFwS245S0000000_17

class LiveToolbarGiftVoteItem : PollViewContract, PollVisibilityListener {
    var hasShown = false
    var isRedDotShown: Boolean = false
    var channel: DataChannel? = null
    val toolbarViewLazy = lazy {
        toolbarView!!.findViewById<View>(R.id.customize_entrance)
    }
    var toolbarView: View?= null

    val entranceView: View
        get() = toolbarViewLazy.value

    val listener = object : CustomPollManager.Listener {
        override fun onPollUpdated(pollId: Long) {
            entranceView.visible()
        }

        override fun onPollFinished(pollId: Long, shouldDisplayResultDialog: Boolean) {
            entranceView.gone()
        }

        override fun onPollFinishedWithWinners(
            pollId: Long,
            shouldDisplayResultDialog: Boolean,
            winners: List<Any>
        ) = Unit
    }

    override val layoutRes: Int
        get() = when {
            LiveHostSettingsUIConfig.v1() -> R.attr.dpm
            LiveHostSettingsUIConfig.v2() -> R.attr.d6l
            LiveToolbarMoreConfig.enableInteractionPanelOptimizeByLine() -> R.attr.cxz
            else -> R.attr.d36
        }
    override val titleRes: Int
        get() = R.string.ve5

    override fun dismiss() {
        entranceView.gone()
    }

    override fun onHide() = Unit

    override fun unbindChannel(channel: DataChannel?) {
        val room = channel?.get(RoomChannel::class.java)
        if (room != null) {
            CustomPollManager.removeListener(room.id, listener)
        }
        GuidanceConfig.removeListener(this)
    }

    override fun onPollUpdated(pollId: Long) {
        entranceView.visible()
    }

    override fun onClick(view: View?) {
        val centerKey = channel?.get(AnchorLiveCenterKey::class.java) ?: "other"
        PollEntranceTracker.reportClick(channel, centerKey)
        ServiceLocator.getService(IBroadcastService::class.java).disableFunctionAccordingLevel(
            channel,
            AFwS245S0000000_17.`get$arr$`(266),
            {
                IPollService.inst().logic.intercept().handleClick()
            },
            AFwS245S0000000_17.`get$arr$`(267),
            StringResource.getString(R.string.ve5),
            true
        )
    }

    override fun onShow() {
        if (hasShown) {
            return
        }
        hasShown = true
    }

    override fun observeChannel(view: View?, owner: LifecycleOwner, channel: DataChannel?) {
        this.toolbarView = view
        this.channel = channel
        hasMonetizationPermission()
        PollEntranceTracker.useAnchorPollId = true
        var enable = true
        var room: Room? = DataChannelGlobal.instance.get(RoomSetting::class.java)
        if (room != null) {
            val roomAuthStatus = room.mRoomAuthStatus
            if (roomAuthStatus != null) {
                val levelPermission = roomAuthStatus.anchorLevelPermission
                if (levelPermission != null) {
                    enable = LevelPermissionHelper.resolveMode(levelPermission.poll) == SwitchState.ON
                }
            }
        }
        if (!enable) {
            room = RoomChannelUtil.getRoom(channel)
            if (room != null && room.cppVersion == 2 && view != null) {
                //公演直播间直播间内鎖标是展示的
                val lockIcon = view.findViewById<AutoRtlImageView>(R.id.xgt)
                ImageLoader.load(lockIcon, ImageUrlProvider.getImageUrl("tiktok_live_broadcast_demand_4", "ttlive_ic_cpp_lock_v3.png"), null, true)
                lockIcon.setVisibility(View.VISIBLE)
            }
        }
        val banCapability = if (channel == null) null else channel.get(LiveBanCapabilityChannel::class.java)
        if (view != null) {
            // 等级权限不足的公演直播间或能力被封禁时置灰
            view.setAlpha(if ((enable || RoomChannelUtil.getRoom(channel)
                        ?.cppVersion != 1) && (banCapability == null || !banCapability.isBanned)
                ) 1f else 0.34f)
        }
        val centerKey = channel?.get(AnchorLiveCenterKey::class.java) ?: "other"
        PollEntranceTracker.reportShow(channel, centerKey)
        if (LiveLOP0OptSetting.enable() && !enable) {
            return
        }
        if (channel != null) {
            val roomId = channel.get(ZeroLongStateA::class.java)
            roomId?.also {
                val poll = CustomPollManager.getActivePoll(it)
                if (poll != null) {
                    entranceView.visible()
                } else {
                    entranceView.gone()
                }
                CustomPollManager.addListener(it, listener)
            }
            channel.observe(owner, ViewerWishesStatus::class.java) { status: ViewerWishesStatus? ->
                if (status != null && status.enableViewerWishes) {
                    view?.visibility = 0
                } else {
                    view?.visibility = 8
                }
            }
        }
        GuidanceConfig.listeners.add(this)
        if (enable) {
            val showRedDot = shouldShowRedDot(RedDotType.RED_DOT_LIVE_BROADCAST_POLL_AND_GIFT_VOTE)
            val dotView = view?.findViewById<View>(R.id.sbd)
            if (dotView != null) {
                bindRedDot(
                    RedDotType.RED_DOT_LIVE_BROADCAST_POLL_AND_GIFT_VOTE,
                    dotView,
                    showRedDot
                )
            }
        }
    }

    override fun performClick(
        view: View?,
        source: String?,
        callback: WeakReference<CoHostInviteCallback>?,
        channel: DataChannel?,
        isAuto: Boolean,
        from: Int
    ) {
        onClick(view)
    }

}
