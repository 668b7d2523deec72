/*
 * Handles a karaoke data channel update. It first creates one KaraokeLazy per handler once the
 * channel has a lifecycle owner, and then takes one of three exits. A hover call may send a reload
 * action, an anchor may be shown the education sheet, and any other call launches a channel
 * coroutine.
 */
package app.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.live.effect.karaoke.fragments.KaraokeEducationSheet
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAnchorWidgetLazyInit
import com.bytedance.android.livesdk.livesetting.broadcast.LiveKaraokeMicDetectionSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlinx.coroutines.launch

class KaraokeChannelHandler : ChannelObserver {

    var karaokeLazy: KaraokeLazy? = null

    override fun handleChannel(channel: DataChannel?, canHover: Boolean) {
        if (channel != null) {
            val owner = channel.lifecycleOwner
            if (owner != null) {
                // True for anyone who is not the anchor, and for the anchor only while lazy widget
                // init is enabled.
                val lazyHover = !isAnchor(channel) || (isAnchor(channel) && LiveAnchorWidgetLazyInit.enable())
                // Later calls keep the first instance, even if they pass a different channel.
                if (karaokeLazy == null) {
                    karaokeLazy = KaraokeLazy(owner, channel, lazyHover)
                }
            }
        }
        // A hover call returns here, so neither the education sheet nor the coroutine is reached.
        if (canHover) {
            if (!KaraokeHelper.karaokeInited) {
                KaraokeHelper.getViewModel(channel)?.sendAction(ReloadAction2)
            }
            return
        }
        // A null channel or a null value counts as not the anchor.
        val userIsAnchor = channel?.get(UserIsAnchorChannel::class.java) == true
        if (LiveKaraokeMicDetectionSetting.enabled()) {
            if (!AbSettingsHolder2.karaokeEducationShown.get() && userIsAnchor) {
                // The flag is set before navigating, so later calls skip this branch while it
                // stays true. The return below also skips the coroutine launch.
                AbSettingsHolder2.karaokeEducationShown.set(true)
                FragmentNavigator3.navigate(
                    childManager = channel?.get(FragmentManagerState2::class.java),
                    fragmentClass = KaraokeEducationSheet::class.java,
                    TYPE = "live_karaoke_education",
                    widgetId = null,
                    data = Bundle().apply {
                        putInt("karaoke_action_type", 0)
                    }
                )
                return
            }
        }
        channel?.lifecycleOwner?.lifecycleScope?.launch {
            KaraokeChannelCoroutine(channel).execute()
        }
    }
}
