package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS245S0000000_17
import kotlin.jvm.internal.AwS579S0100000_17

class CppLockPanelItem(@JvmField val channel: DataChannel) : ToolbarCallback {
    @JvmField
    var itemView: ToolbarView? = null

    @Override
    override fun getDuration(): Long {
        return 500L
    }

    @Override
    override fun onChannelChanged(dataChannel: DataChannel?) {
    }

    @Override
    override fun refresh() {
    }

    @Override
    override fun setEnabledState(enabled: Boolean) {
    }

    @Override
    override fun bindChannel(dataChannel: DataChannel?) {
    }

    @Override
    override fun isExpanded(): Boolean {
        return true
    }

    @Override
    override fun isAnimating(): Boolean {
        return false
    }

    @Override
    override fun onClick(view: View?) {
        GoodyBagLogger.logClick(channel)
        if (LiveUtils.isAnchorWithFlag(channel)) {
            ToastUtils.showMsg(R.string.ok2)
        }

        val broadcastService = ServiceManager.getService(IBroadcastService::class.java)
        val channel = this.channel

        val tracks = AFwS245S0000000_17.`get$arr$`(91)
        val lambda = AwS579S0100000_17(this, 566)
        broadcastService.disableFunctionAccordingLevel(channel, tracks, lambda, AFwS245S0000000_17.`get$arr$`(92), DisplayUtils3.getStringResource(R.string.o5m), true)
    }

    @Override
    override fun onPanelOpen(interactionPanelTrigger: ToolbarView?, dataChannel: DataChannel?) {
        this.itemView = interactionPanelTrigger
        val cppVersion = (channel.cd0(RoomChannel::class.java) as Room?)?.cppVersion ?: 0
        val goodyBagPerm = (channel.cd0(RoomChannel::class.java) as Room?)?.roomAuthStatus?.anchorLevelPermission?.goodyBag ?: 1
        val itemView = itemView
        itemView?.let { view ->
            val iconView = view.findViewById<LiveIconView>(R.id.xgx)
            val textView = view.findViewById<TextView>(R.id.xhl)
            val icView = view.findViewById<AutoRtlImageView>(R.id.xgt)

            if (cppVersion == 2 && goodyBagPerm == 0) {
                val ctx = itemView?.context
                val colorRes = ctx?.let { ThemeAttrResolver2.resolveColor(R.attr.a0r, it) }
                if (colorRes != null) {
                    val color = colorRes
                    iconView?.setIcon(R.drawable.em3)
                    textView?.setTextColor(color)
                }
                if (icView != null) {
                    ViewUtils5.setVisibility(icView, 0)
                    ImageLoader9.loadImageWithScale(icView, "tiktok_live_broadcast_demand_4", "ttlive_ic_cpp_lock_v3.png", ImageView.ScaleType.CENTER_CROP, null)
                }
            } else {
                val ctx = itemView?.context
                val colorRes = ctx?.let { ThemeAttrResolver2.resolveColor(R.attr.a0r, it) }
                if (colorRes != null) {
                    val color = colorRes
                    iconView?.setIcon(R.drawable.em3)
                    textView?.setTextColor(color)
                }
                if (cppVersion != 2) {
                    val broadcastService = ServiceManager.getService(IBroadcastService::class.java)

                    val tracks = AFwS245S0000000_17.`get$arr$`(90)
                    val lambda = AwS579S0100000_17(this, 565)
                    broadcastService.disableFunctionAccordingLevel(null, tracks, lambda, null, null, null)
                }
            }
        }

        if (dataChannel != null) {
            dataChannel.cd0(UserIsAnchorChannel::class.java)
            dataChannel.cd0(RoomChannel::class.java)
        }

        GoodyBagLogger.logShow(dataChannel)
    }

    @Override
    override fun onPanelClose(interactionPanelTrigger: ToolbarView?, dataChannel: DataChannel?) {
    }

    @Override
    override fun onMenuShown() {
    }

    @Override
    override fun onMenuHidden() {
    }

    @Override
    override fun onLongClick(view: View?): Boolean {
        return false
    }

    @Override
    override fun onShow() {
    }

    @Override
    override fun onHide() {
    }
}
