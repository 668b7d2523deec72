/*
 * Shows the live end screen for a background broadcast fragment. restoreState asks the live
 * service for a new end-fragment handler, stores it as the fragment's backPressHandler and
 * registers its fragment with LiveEndFragmentObserver. The service's showFinishEncourage flag then
 * picks which transaction call places that fragment into container R.id.i4p. Only the encourage
 * branch subscribes to NotifyRemoveLiveBroadcastFragmentEvent, and only the other branch clears
 * liveBroadcastFragment.
 */
package app.ui

import android.os.Bundle

import com.ss.android.ugc.aweme.getChildFragmentManagerOf
import com.ss.android.ugc.aweme.live.LiveBroadcastBgRootFragment
import com.ss.android.ugc.aweme.live.LiveEndFragmentObserver

class LiveBroadcastBgDelegate(
    val bgFragment: LiveBroadcastBgRootFragment
) : BroadcastReceiverRegistry {
    override fun restoreState(savedInstanceState: Bundle?) {
        // The previous handler is replaced unconditionally; if the service returns null, the ?.
        // chains below skip every transaction step.
        bgFragment.backPressHandler = com.bytedance.android.livesdk.internal.Live.getService().createLiveBroadcastEndFragment(savedInstanceState)

        val showFinishEncourage = com.bytedance.android.livesdk.internal.Live.getService().showFinishEncourage()
        LiveEndFragmentObserver.observe(bgFragment.backPressHandler?.fragment)
        if (showFinishEncourage) {
            val fm = getChildFragmentManagerOf(bgFragment)
            // With no handler or no fragment, nothing is attached and no event subscription is
            // made; a null child fragment manager skips only the transaction.
            bgFragment.backPressHandler?.fragment?.let { fragment ->
                if (fm != null) {
                    fm.LJIIJ()?.run {
                        LIZIZ(com.ss.android.ugc.tiktok.lite.R.id.i4p, fragment)
                        LJIIL()
                    }
                }
                // The event callback is empty.
                com.bytedance.ies.sdk.datachannel.DataChannelGlobal.instance.observe(
                    fragment, fragment,
                    com.bytedance.android.livesdk.dataChannel.NotifyRemoveLiveBroadcastFragmentEvent::class.java
                ) {
                }
            }
        } else {
            val fm = getChildFragmentManagerOf(bgFragment)
            bgFragment.backPressHandler?.fragment?.let { fragment ->
                if (fm != null) {
                    fm.LJIIJ()?.run {
                        LJIJ(com.ss.android.ugc.tiktok.lite.R.id.i4p, fragment, null)
                        LJIIL()
                    }
                }
            }
            // Cleared even when no end fragment could be attached.
            bgFragment.liveBroadcastFragment = null
        }
    }

    override fun startTryMode() {
    }

    override fun releaseIfNeeded(releaseBeauty: Boolean) {
    }

    override fun registerReceiver(receiver: SystemEventReceiver, filter: android.content.IntentFilter) {
    }

    override fun unregisterReceiver(receiver: SystemEventReceiver) {
    }
}
