/*
 * Keeps trim preview playback inside the kept segments of trimSession. SmartTrimPanel.onCreate
 * registers it as a player listener and as an observer of the "key_mainViewModel" bus value.
 * Player event 0 posts a SeekAction to the main thread, and bus values 0, 1 and 3 release the
 * frame interpolator, redirect playback, or push the position to the progress listener.
 */
package app.ui

import android.os.SystemClock
import androidx.lifecycle.Observer
import kotlin.jvm.internal.AwS19S0001000_8

class PlayerObserver(val trimSession: TrimSession) : PlayerCallback2, Observer<Int> {

    /**
     * Volatile so a write on one thread is seen by reads on another.
     */
    @Volatile
    var lastPositionMs: Long = 0L

    override fun onPlayerEvent(i: Int, l: Long) {
        // Only event 0 is handled; the seek runs later on the main thread.
        if (i != 0) return
        MainThreadRunner.postDelayed(0L, SeekAction(this, l, trimSession))
    }

    override fun onChanged(value: Int) {
        when (value) {
            0 -> {
                trimSession.frameInterpolator.release()
                SystemClock.elapsedRealtime()
            }
            1 -> {
                val currentTime = TimeUtils2.toMillis(TrackTypeResolver.position(trimSession.editorContext))
                val isInSegment = trimSession.segments.any { pair ->
                    val position = TimeUtils2.toMicros(currentTime)
                    // Both bounds are inclusive, and only segments passing SpanThresholdChecker
                    // count.
                    pair.first <= position && position <= pair.second && SpanThresholdChecker.isValid(
                        pair
                    )
                }
                val isLastSegment = trimSession.segments.lastOrNull(SpanThresholdChecker::isValid)?.let { pair ->
                    currentTime == TimeUtils2.toMillis(pair.second)
                } ?: false

                // Outside every kept segment, or at the end of the last one: jump to the next kept segment
                if (!isInSegment || isLastSegment) {
                    // With segments (0,2000) and (5000,8000) and position 3000 in toMicros units,
                    // the target is 5000; past the last segment playback wraps to the first valid
                    // one, and with none valid nothing seeks.
                    val jumpTarget = trimSession.segments.firstOrNull { pair ->
                        TimeUtils2.toMicros(currentTime) <= pair.first && SpanThresholdChecker.isValid(pair)
                    }
                    if (jumpTarget != null) {
                        trimSession.delayedRunner.seekTo(TimeUtils2.toMillis(jumpTarget.first), PlayerCommands(trimSession, 9), true, true)
                    } else {
                        trimSession.segments.firstOrNull(SpanThresholdChecker::isValid)?.let { firstPair ->
                            trimSession.delayedRunner.seekTo(
                                TimeUtils2.toMillis(firstPair.first),
                                PlayerCommands(trimSession, 10),
                                true,
                                true
                            )
                        }
                    }
                }
                SystemClock.elapsedRealtime()
            }
            3 -> {
                trimSession.frameInterpolator.release()
                // The position is narrowed to Int before going to the panel state.
                trimSession.progressListener?.let { listener ->
                    listener.panel.updateState(AwS19S0001000_8(TrackTypeResolver.position(trimSession.editorContext).toInt(), 16))
                }
            }
        }
    }
}
