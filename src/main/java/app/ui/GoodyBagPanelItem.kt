package app.ui

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostSettingsUIConfig
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveToolbarMoreConfig
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AFwS245S0000000_17
import kotlin.jvm.internal.AwS579S0100000_17
import kotlin.jvm.internal.AwS92S1200000_17

class GoodyBagPanelItem : PollViewContract {
    @JvmField
    var view: View? = null
    @JvmField
    var isAnchor = false
    @JvmField
    var channel: DataChannel? = null
    @JvmField
    var owner: LifecycleOwner? = null
    @JvmField
    var shown = false

    @Override
    override fun getLayoutRes(): Int {
        return if (LiveHostSettingsUIConfig.v1()) {
            R.attr.duv
        } else {
            if (LiveHostSettingsUIConfig.v2()) {
                R.attr.duw
            } else {
                if (LiveToolbarMoreConfig.enableInteractionPanelOptimizeByLine()) {
                    R.attr.do1
                } else {
                    R.attr.d63
                }
            }
        }
    }

    @Override
    override fun getTitleRes(): Int {
        return R.string.o5m
    }

    @Override
    override fun onShow() {
        if (shown) return
        shown = true
        GoodyBagLogger.logShow(channel)
    }

    @Override
    override fun onHide() {
    }

    @Override
    override fun onUnbind(channel: DataChannel?) {
    }

    @Override
    override fun onClick(v: View?) {
        val channel = this.channel
        bindView(v, "more", null, channel, isAnchor, 0)
    }

    @Override
    override fun observeChannel(view: View?, owner: LifecycleOwner?, dataChannel: DataChannel?) {
        this.channel = dataChannel
        this.view = view
        this.owner = owner

        this.isAnchor = dataChannel?.cd0(UserIsAnchorChannel::class.java) as Boolean? ?: false

        val room = channel?.cd0(RoomChannel::class.java) as Room?
        val cppVersion = room?.cppVersion ?: 0

        val channel2 = channel

        val goodyBagPerm = (channel2?.cd0(RoomChannel::class.java) as Room?)
            ?.roomAuthStatus?.anchorLevelPermission?.goodyBag ?: 1

        val itemView = this.view
        if (itemView != null) {
            val icView = itemView.findViewById<AutoRtlImageView>(R.id.xgt)
            if (cppVersion == 2) {
                if (goodyBagPerm == 0 && icView != null) {
                    ViewUtils5.setVisibility(icView, 0)
                    ImageLoader9.loadImageWithScale(icView, "tiktok_live_broadcast_demand_4", "ttlive_ic_cpp_lock_v3.png", ImageView.ScaleType.CENTER_CROP, null)
                }
            } else if (cppVersion != 2) {
                val broadcastService = ServiceManager.getService(IBroadcastService::class.java)

                val tracks = AFwS245S0000000_17.`get$arr$`(89)
                val lambda = AwS579S0100000_17(this, 564)

                broadcastService.disableFunctionAccordingLevel(
                    null,
                    tracks,
                    lambda,
                    null,
                    null,
                    null
                )
                return
            }
        }
    }

    @Override
    override fun bindView(v: View?, id: String?, anchorView: WeakReference<CoHostInviteCallback>?, dataChannel: DataChannel?, ignoreLevelLimit: Boolean, deactivateStrategy: Int) {
        GoodyBagLogger.logClick(dataChannel)

        val channelToCheck = dataChannel
        if (LiveUtils.isAnchorWithFlag(channelToCheck)) {
            val params = ToastParams()
            params.channel = channelToCheck
            params.eventName = "pm_liveTryMode_tryModePage_goodyBagToast"
            params.messageRes = R.string.ok2
            params.isLong = true
            ToastUtils.show(params)
            return
        }

        val broadcastService = ServiceManager.getService(IBroadcastService::class.java)

        val tracks = AFwS245S0000000_17.`get$arr$`(87)
        val lambda = AwS92S1200000_17(dataChannel, id, anchorView, 3)
        broadcastService.disableFunctionAccordingLevel(dataChannel, tracks, lambda, AFwS245S0000000_17.`get$arr$`(88), DisplayUtils3.getStringResource(R.string.o5m), true, anchorView, true)
    }
}
