/*
 * Drives a toolbar mic item. When the panel opens, it registers itself, keeps the data channel and
 * observes mute, volume and clickable events on the lifecycle owner, updating the item view and
 * its AudioToggleView. It also sets that toggle's starting state from the channel's icon style, a
 * setting and the data holder's flags. Clicks pass the stored holder and channel to
 * ToolbarMultiGuestActions.onMicClick. The other listener callbacks do nothing or return fixed
 * values, so onPanelOpen has to run before a click for the channel to be set.
 */
package app.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.liveinteract.multiguestv3.MultiGuestAudioVolumeEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MicClickableEvent
import com.bytedance.android.live.liveinteract.multiguestv3.model.MultiLiveGuestMuteAudioEvent
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicGuestMicEffectSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

class MicViewOwner(val owner: LifecycleOwner) : WidgetListener {

    /**
     * Set only in onPanelOpen; a click before the panel opens passes null.
     */
    var channel: DataChannel? = null
    @Inject(name = "MULTI_GUEST_DATA_HOLDER")
    var mMultiGuestDataHolder: MultiGuestDataHolder? = null

    override fun onClick(v: View?) {
        ToolbarMultiGuestActions.onMicClick(mMultiGuestDataHolder, channel)
    }

    override fun getDuration(): Long {
        return 500
    }

    override fun isExpanded(): Boolean {
        return true
    }

    override fun onLongClick(view: View?): Boolean {
        return false
    }

    override fun refresh() {

    }

    override fun onShow() {
    }

    override fun onHide() {
    }

    override fun onRelease() {
    }

    override fun bindChannel(channel: DataChannel?) {
    }

    override fun onPanelOpen(
        itemView: ItemView,
        channel: DataChannel?
    ) {
        // Runs before the holder is read below, where the !! calls require mMultiGuestDataHolder
        // to be non-null.
        LiveServiceLocator.instance.register(this)
        this.channel = channel
        channel?.apply {
            observe(
                owner,
                MultiLiveGuestMuteAudioEvent::class.java
            ) {
                // A mute flag of 1 marks the item selected, and that same state goes to
                // setAudioEnabled, so a muted event yields setAudioEnabled(true).
                itemView.isSelected = it.mMuteAudio == 1
                val view = itemView.findViewById<AudioToggleView>(R.id.nqq)
                view?.setAudioEnabled(itemView.isSelected)
            }

            observe(
                owner,
                MultiGuestAudioVolumeEvent::class.java
            ) {
                val view = itemView.findViewById<AudioToggleView>(R.id.nqq)
                // A missing volume is shown as 0.
                view?.setAudioVolume(it.mAudioVolume ?: 0)
            }

            observe(
                owner,
                MicClickableEvent::class.java
            ) { event ->
                itemView.isEnabled = event.clickable
            }
        }

        // Sets the toggle's state once at open; later changes come only through the observers
        // above.
        itemView.findViewById<AudioToggleView>(R.id.nqq)?.apply {
            iconStyle = IconStyleResolver.resolve(channel)
            setAudioEnabled(mMultiGuestDataHolder!!.linkDisconnected)
            setAudioClickable(mMultiGuestDataHolder!!.isFirstLayout)
            animationDuration = LinkMicGuestMicEffectSetting.getValue()
        }
    }

    override fun onPanelClose(
        itemView: ItemView,
        channel: DataChannel?
    ) {
    }

    override fun onMenuShown() {
    }

    override fun setEnabledState(
        enable: Boolean
    ) {
    }

    override fun isAnimating(): Boolean {
        return false
    }

    override fun onChannelChanged(channel: DataChannel?) {
    }
}
