/*
 * Fills the toolbar's mic slot in a multi-guest session. When the panel opens, it injects its data
 * holder and keeps the channel for later clicks. It then passes a MultiLiveGuestMuteVideoEvent
 * handler, built from the view, the channel and this presenter, to aG2 with the lifecycle owner.
 * Finally it picks one of four icons from the resolved style and the holder's isVideoMemoryOn
 * flag. Clicks hand the stored holder and channel to ToolbarMultiGuestActions.onMicClick, and the
 * other callbacks do nothing or return fixed values.
 */
package app.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.model.MultiLiveGuestMuteVideoEvent
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS224S0300000_13

class MultiGuestMuteIconPresenter(private val lifecycleOwner: LifecycleOwner?) : ToolbarCallback {
    private var dataChannel: DataChannel? = null

    /**
     * Filled by ScopedInjector under this name and null until onPanelOpen runs the injection.
     */
    @InjectName(name = "MULTI_GUEST_DATA_HOLDER")
    private var mMultiGuestDataHolder: MultiGuestDataHolder? = null

    override fun onPanelOpen(view: ToolbarView, dataChannel: DataChannel?) {
        // Injection has to come first, because the !! reads below throw NullPointerException while
        // the holder is still null.
        ScopedInjector.instance.inject(this)
        // Stored because onClick receives no channel and must forward this one.
        this.dataChannel = dataChannel
        dataChannel?.aG2(lifecycleOwner, MultiLiveGuestMuteVideoEvent::class.java, AwS224S0300000_13(view, dataChannel, this, 12))
        val micView = view.findViewById<LiveIconView?>(R.id.xgx)
        // If the layout has no view with this id, no icon is set at all.
        if (micView != null) {
            // 根据风格设置不同的图标
            when (IconStyleResolver2.resolveStyle(dataChannel)) {
                // Style and flag together choose one of four icons, e.g. DEFAULT with
                // isVideoMemoryOn true gives efn, and any other style with it false gives eg4.
                BadgeStyle2.DEFAULT -> {
                    if (mMultiGuestDataHolder!!.isVideoMemoryOn) {
                        micView.setIconAttr(R.attr.efn)
                    } else {
                        micView.setIconAttr(R.attr.eg3)
                    }
                }

                else -> {
                    if (mMultiGuestDataHolder!!.isVideoMemoryOn) {
                        micView.setIconAttr(R.attr.efo)
                    } else {
                        micView.setIconAttr(R.attr.eg4)
                    }
                }
            }
        }
    }

    override fun bindChannel(dataChannel: DataChannel?) {}
    override fun onPanelClose(view: ToolbarView?, dataChannel: DataChannel?) {}
    /**
     * Uses whatever onPanelOpen last stored, so both arguments are null if the panel never opened.
     */
    override fun onClick(view: View?) {
        ToolbarMultiGuestActions.onMicClick(mMultiGuestDataHolder, dataChannel)
    }

    override fun onMenuShown() {}
    override fun onMenuHidden() {}
    override fun onHide() {}
    override fun onShow() {}
    override fun onLongClick(view: View?): Boolean {
        return false
    }

    override fun setEnabledState(enabled: Boolean) {}
    override fun getDuration(): Long {
        return 500
    }

    override fun isExpanded(): Boolean {
        return true
    }

    override fun isAnimating(): Boolean {
        return false
    }

    override fun refresh() {}
    override fun onChannelChanged(dataChannel: DataChannel?) {}
}
