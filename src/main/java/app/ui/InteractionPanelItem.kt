package app.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.livesdk.dataChannel.LiveBanCapabilityChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostSettingsUIConfig
import com.bytedance.android.livesdk.livesetting.broadcast.LiveLOP0OptSetting
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveToolbarMoreConfig
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AFwS245S0000000_17
import kotlin.jvm.internal.AwS544S0100000_17
import kotlin.jvm.internal.AwS579S0100000_17

class InteractionPanelItem : PollViewContract {
    @JvmField
    var view: View? = null
    @JvmField
    var channel: DataChannel? = null
    @JvmField
    var shown = false
    @JvmField
    val redDotView = LazyFactory.create(AwS544S0100000_17(this, 416))
    @JvmField
    val host = ViewVisibilityListener4(this)

    @Override
    override fun getLayoutRes(): Int {
        return if (!LiveHostSettingsUIConfig.v1() && (LiveHostSettingsUIConfig.v2() || !LiveToolbarMoreConfig.enableInteractionPanelOptimizeByLine())) {
            R.attr.d6l
        } else {
            R.attr.dpm
        }
    }

    @Override
    override fun getTitleRes(): Int {
        return R.string.nm3
    }

    @Override
    override fun onShow() {
        if (shown) return
        shown = true
        InteractionPanelLogger.log(channel, "interaction_panel", "video_live", false, false, false)
    }

    @Override
    override fun onHide() {
    }

    @Override
    override fun onClick(view: View?) {
        val broadcastService = ServiceManager.getService(IBroadcastService::class.java)
        val channel = this.channel

        val tracks = AFwS245S0000000_17.`get$arr$`(270)
        broadcastService.disableFunctionAccordingLevel(channel, tracks, AwS579S0100000_17(this, 648), AFwS245S0000000_17.`get$arr$`(271), DisplayUtils3.getStringResource(R.string.nm3), true)
    }

    @Override
    override fun observeChannel(view: View?, owner: LifecycleOwner?, channel: DataChannel?) {
        // 0 when the anchor level does not allow polls
        var permission = 1
        this.view = view
        this.channel = channel

        val globalRoom = DataChannelGlobal.LLILLJJLI.cd0(CurrentRoomChannel::class.java) as Room?
        if (globalRoom != null) {
            val levelPermission = globalRoom.mRoomAuthStatus?.anchorLevelPermission
            if (levelPermission != null) {
                val pollPerm = levelPermission.poll
                if (!(LevelPermission.getLevel(pollPerm) === LevelPermission.ON)) {
                    permission = 0
                    val room = RoomResolver.getRoom(channel)
                    if (room != null && room.cppVersion == 2 && view != null) {
                        val icView = view.findViewById<AutoRtlImageView>(R.id.xgt)
                        ImageLoader9.loadImage(icView, ImageUrlProvider.getResourceUrl("tiktok_live_broadcast_demand_4", "ttlive_ic_cpp_lock_v3.png"), null, true)
                        ViewUtils5.setVisibility(icView, 0)
                    }
                }
            }
        }

        val capability = channel?.cd0(LiveBanCapabilityChannel::class.java) as BanCapability?
        view?.let { v ->
            val alpha = if ((permission != 0 || RoomResolver.getRoom(channel)?.cppVersion != 1) && (capability == null || !capability.banned)) {
                1.0f
            } else {
                0.34f
            }
            ViewUtils5.setAlpha(v, alpha)
        }

        if (LiveLOP0OptSetting.enable() && permission == 0) return

        if (channel != null) {
            val room = channel.cd0(RoomChannel::class.java) as Room?
            if (room != null) {
                if (CustomPollManager.hasActivePoll(room.id)) {
                    LiveUtils.setVisible((redDotView.value as View))
                } else {
                    LiveUtils.setGone((redDotView.value as View))
                }
                CustomPollManager.addListener(room.id, host)
            }
        }
    }

    @Override
    override fun onUnbind(channel: DataChannel?) {
        channel?.let {
            val room = it.cd0(RoomChannel::class.java) as Room?
            if (room != null) {
                CustomPollManager.removeListener(room.id, host)
            }
        }
    }

    @Override
    override fun bindView(v: View?, id: String?, anchorView: WeakReference<CoHostInviteCallback>?, dataChannel: DataChannel?, ignoreLevelLimit: Boolean, deactivateStrategy: Int) {
        this.onClick(v)
    }
}
