/*
 * Records timestamps per link phase, keyed by the phase's mobKey, into concurrent maps: start
 * times, end times, and the last enter target. Every method returns at once while FeatureGate is
 * off, so nothing is stored then.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.deeplink.glue.LinkPhase
import java.util.concurrent.ConcurrentHashMap

class DeepLinkPhaseTimer {
    /**
     * Start time per mobKey; a later mark for the same key replaces the earlier one.
     */
    val startTimes = ConcurrentHashMap<String, Long>()
    val endTimes = ConcurrentHashMap<String, Long>()
    val enterTo = ConcurrentHashMap<String, String>()

    fun markStart(phase: LinkPhase) {
        if (!FeatureGate.isEnabled()) {
            return
        }
        val str = phase.mobKey
        val realtime = SystemClock.elapsedRealtime()
        // Both branches store the current time, so repeated starts keep the latest, not the first.
        if (startTimes[str] != null) {
            startTimes[str] = realtime
            return
        }
        startTimes[str] = realtime
    }

    /**
     * The time is stored as given, so it only compares with markStart and markEnd values if taken
     * from elapsedRealtime too.
     */
    fun mark(phase: LinkPhase, time: Long) {
        if (!FeatureGate.isEnabled()) {
            return
        }
        val str = phase.mobKey
        if (startTimes[str] != null) {
            startTimes[str] = time
            return
        }
        startTimes[str] = time
    }

    fun markEnd(phase: LinkPhase) {
        if (!FeatureGate.isEnabled()) {
            return
        }
        val str = phase.mobKey
        val realtime = SystemClock.elapsedRealtime()
        if (endTimes[str] != null) {
            endTimes[str] = realtime
            return
        }
        endTimes[str] = realtime
    }

    fun recordEnterTo(target: String) {
        if (!FeatureGate.isEnabled()) {
            return
        }
        // One fixed key is used, so only the most recent target is kept.
        enterTo["enter_to"] = target
    }

    companion object {
        @JvmField
        val instance: Lazy<DeepLinkPhaseTimer> = lazy { DeepLinkPhaseTimer() }
    }
}
