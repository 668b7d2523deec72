package app.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.livesdk.dataChannel.LiveBanCapabilityChannel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostSettingsUIConfig
import com.bytedance.android.livesdk.livesetting.broadcast.LiveLOP0OptSetting
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveToolbarMoreConfig
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AFwS245S0000000_17

class LiveToolbarPollItem : PollViewContract, PollVisibilityListener {
    var hasShown = false
    var channel: DataChannel? =null
    val toolbarViewLazy = lazy {
        view!!.findViewById<View>(R.id.customize_entrance)
    }

    var view: View? = null

    override val titleRes: Int
        get() = R.string.pgf
    override val layoutRes: Int
        get() =  if (!LiveHostSettingsUIConfig.v1() &&
            (LiveHostSettingsUIConfig.v2() || !LiveToolbarMoreConfig.enableInteractionPanelOptimizeByLine())){
            R.attr.d36
        }else{
            R.attr.cxz
        }

    val toolbarView by toolbarViewLazy

    override fun dismiss() {
        toolbarView.gone()
        GuidanceConfig.removeListener(this)
    }

    override fun onShow() {
        if (hasShown) {
            return
        }
        hasShown = true
        InteractionTracker.reportShow()
    }

    override fun onHide() = Unit

    override fun unbindChannel(channel: DataChannel?) {
        GuidanceConfig.removeListener(this)
    }

    override fun onPollUpdated(pollId: Long) {
        toolbarView.visible()
    }

    override fun onClick(view: View?) {
        ServiceLocator.getService(IBroadcastService::class.java).disableFunctionAccordingLevel(
            channel,
            AFwS245S0000000_17.`get$arr$`(268),
            {
                IPollService.inst().logic.intercept().handleClick()
            },
            AFwS245S0000000_17.`get$arr$`(269),
            StringResource.getString(R.string.pgf),
            true
        )
    }

    override fun observeChannel(view: View?, owner: LifecycleOwner, channel: DataChannel?) {
        this.channel = channel
        this.view = view
        var levelUp= true
        run {
            val room = DataChannelGlobal.instance.get(RoomSetting::class.java) ?: return@run
            val roomAuthStatus = room.mRoomAuthStatus ?: return@run
            val levelPermission = roomAuthStatus.anchorLevelPermission ?: return@run
            val enable = LevelPermissionHelper.resolveMode(levelPermission.poll) == SwitchState.ON
            levelUp = enable
        }
        if (!levelUp){
            val room = RoomChannelUtil.getRoom(channel)
            if (room != null && room.cppVersion == 2 && view != null) {
                //公演直播间直播间内鎖标是展示的
                val lockIcon = view.findViewById<AutoRtlImageView>(R.id.xgt)
                ImageLoader.load(lockIcon, ImageUrlProvider.getImageUrl("tiktok_live_broadcast_demand_4", "ttlive_ic_cpp_lock_v3.png"), null, true)
                lockIcon.setVisibility(View.VISIBLE)
                if (LiveLOP0OptSetting.enable()) {
                    return
                }
            }
        }
        val banCapability =
            if (channel == null) null else channel.get(LiveBanCapabilityChannel::class.java)
        // 等级权限不足的公演直播间或能力被封禁时置灰
        if ((!levelUp && RoomChannelUtil.getRoom(channel)
                ?.cppVersion == 1) || (banCapability != null && banCapability.isBanned)
        ) {
            view?.alpha = 0.34f
        } else {
            view?.alpha = 1f
        }
        if (GiftConstants.isOptimizedMode() || GiftConstants.isAlternateMode()) {
            toolbarView.visible()
        }
        GuidanceConfig.listeners.add(this)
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
