/*
 * Handles the end of a broadcast and try-mode launch for the root broadcast fragment. restoreState
 * moves itself onto the main thread, guards against repeated calls with isEnteringEnd, and swaps
 * liveBroadcastFragment for a new end fragment in container R.id.i4p. startTryMode reattaches the
 * broadcast fragment with try-mode flags and may schedule the fragment's dispatcher after a
 * clamped delay. The receiver methods forward to ViewUtils using the fragment's context.
 */
package app.ui

import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper

import com.bytedance.android.live.ai.api.pitaya.LivePitayaEnv
import com.bytedance.android.livesdk.dataChannel.NotifyRemoveLiveBroadcastFragmentEvent
import com.bytedance.android.livesdk.internal.Live
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorEndPageBugFixABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostFixAbnormalExitEvent
import com.bytedance.android.livesdk.livesetting.broadcast.LiveTryModeLaunchBroadcastOptSetting
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.aweme.getChildFragmentManagerOf
import com.ss.android.ugc.aweme.live.LiveBroadcastRootFragment
import com.ss.android.ugc.aweme.live.LiveEndFragmentObserver
import com.ss.android.ugc.tiktok.lite.R

class LiveBroadcastRootDelegate(
    val rootFragment: LiveBroadcastRootFragment
) : BroadcastReceiverRegistry {
    override fun restoreState(savedInstanceState: Bundle?) {
        val f = rootFragment
        // This reset runs before the thread check, so a call from a background thread performs it
        // twice: once now and again in the reposted call.
        if (LiveHostFixAbnormalExitEvent.enable()) {
            LiveSettings.lastLiveId.set(0L)
            LiveSettings.lastRoomId.set(0L)
            LiveSettings.lastStreamUrl.set("")
        }

        // Fragment transactions below must run on the main looper, so the whole method is reposted
        // to mainHandler and this call exits.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ViewUtils.post(f.mainHandler) {
                restoreState(savedInstanceState)
            }
            return
        }

        if (f.isEnteringEnd) {
            Logger.warn("LiveBroadcastRootFragment", "enterEndFragment is already in progress, ignoring duplicate call.")
            return
        }
        // Set before the liveBroadcastFragment check, so a call that finds no broadcast fragment
        // still makes every later call return early.
        f.isEnteringEnd = true

        if (f.liveBroadcastFragment == null) {
            return
        }
        f.liveBroadcastFragment = null
        val fm = getChildFragmentManagerOf(f) ?: return

        // If we are already showing liveEndFragment, return.
        val handler = f.backPressHandler
        val liveEndFragment = handler?.fragment
        val isLiveEndAdded = handler != null && liveEndFragment != null && liveEndFragment.isAdded

        // Nothing is replaced if the current handler's fragment is already added or fm.LJL()
        // returns true; liveBroadcastFragment has already been nulled by then.
        if (isLiveEndAdded || fm.LJL()) {
            Logger.warn("LiveBroadcastRootFragment", "liveEndFragment is already added.")
            return
        }

        val liveService = Live.getService()
        val newHandler = liveService.createLiveBroadcastEndFragment(savedInstanceState)
        // Stored even when null; in that case the method returns before isOneTapGoLive is reset.
        f.backPressHandler = newHandler

        if (newHandler == null) return
        val showFinishEncourage = liveService.showFinishEncourage()
        LiveEndFragmentObserver.observe(newHandler.fragment)
        if (showFinishEncourage) {
            // The AB setting only chooses which call closes the transaction, LJIIJ or LJIIL.
            if (AnchorEndPageBugFixABSetting.enable()) {
                val trans = fm.LJIIJ()
                trans.LIZIZ(R.id.i4p, newHandler.fragment)
                trans.LJIIJ()
            } else {
                val trans = fm.LJIIJ()
                trans.LIZIZ(R.id.i4p, newHandler.fragment)
                trans.LJIIL()
            }
            val p0 = newHandler.fragment
            val p1 = newHandler.fragment
            val event = NotifyRemoveLiveBroadcastFragmentEvent::class.java
            val callback: (NotifyRemoveLiveBroadcastFragmentEvent) -> Unit = {
            }
            DataChannelGlobal.instance.observe(p0, p1, event, callback)
        } else {
            val trans = fm.LJIIJ()
            trans.LJIJ(R.id.i4p, newHandler.fragment, null)
            trans.LJIIL()
        }
        f.isOneTapGoLive = false
    }

    override fun startTryMode() {
        // When arguments exist, this Bundle is the fragment's own and is modified in place.
        val args = rootFragment.arguments ?: Bundle()
        args.putBoolean("is_try_mode", false)
        args.putBoolean("is_from_try_mode", true)
        rootFragment.attachBroadcastFragment(args)
        with(rootFragment) {
            LivePitayaEnv.attach(this)
            val time = BroadcastConfig.timeoutSetting
            // A negative value schedules nothing; otherwise a value of 90 becomes 60 and posts
            // after 60000 ms, and a value of 5 posts after 5000 ms.
            if (time.value.toInt() >= 0) {
                // Delay in seconds, clamped to 0..60.
                val second = time.value.toInt().let {
                    if (it < 0) 0
                    else if (it > 60) 60
                    else it
                }
                ViewUtils.postDelayed(second * 1000L, mainHandler, dispatcher)
            }
        }
    }

    override fun releaseIfNeeded(releaseBeauty: Boolean) {
        val launchOpt = AiBeautyCache.launchOptFlag()
        // A null launchOpt counts as disabled, so release runs only when releaseBeauty is true and
        // one of the two switches is on.
        if (releaseBeauty && (LiveTryModeLaunchBroadcastOptSetting.enable() || launchOpt?.enabled == true)) {
            rootFragment.release()
        }
    }

    override fun registerReceiver(receiver: SystemEventReceiver, filter: IntentFilter) {
        // Does nothing when the fragment has no context.
        rootFragment.context?.let { ViewUtils.registerReceiver(it, receiver, filter) }
    }

    override fun unregisterReceiver(receiver: SystemEventReceiver) {
        rootFragment.context?.let { ViewUtils.unregisterReceiver(it, receiver) }
    }
}
