/*
 * Runs a repeating ValueAnimator whose update listener is bound to this ticker, with position,
 * range and pause state kept in fields and a main-looper handler for posted work; reset returns
 * all of this to idle.
 */
package app.ui

import Y.AUListenerS243S0100000_8
import android.animation.ValueAnimator
import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import kotlin.jvm.internal.AwS402S0200000_8
import kotlin.jvm.internal.AwS570S0100000_8

class AnimationTicker(
    onTick: AwS570S0100000_8,
    speedController: SpeedController
) {
    val onTick: (Long) -> Unit = onTick
    val speedController: SpeedSource = speedController
    val animator = ValueAnimator()
    var currentPosition = 0L
    var range: Pair<Long, Long>? = null
    val handler = BPEAHandler(Looper.getMainLooper())
    var lastFrameTime = 0L
    var frameListener: AwS402S0200000_8? = null
    var pausedPosition = 0L
    val intervalMs = 1000L

    init {
        animator.setIntValues(0, 1)
        // With infinite repeats over 0 to 1, the animator keeps firing updates until it is
        // cancelled.
        animator.repeatCount = ValueAnimator.INFINITE
        animator.addUpdateListener(AUListenerS243S0100000_8(this, 13))
    }

    fun reset() {
        animator.cancel()
        pausedPosition = 0L
        range = null
        // A null token removes every pending callback and message, so nothing queued before reset
        // runs afterwards.
        handler.removeCallbacksAndMessages(null)
    }
}
