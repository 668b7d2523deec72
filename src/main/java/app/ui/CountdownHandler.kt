/*
 * Wraps CountDownTimer so that one class serves two jobs chosen by kind. With kind 0, the music
 * helper's playback stops when the countdown ends. With kind 1, a no-argument function runs on
 * every tick.
 */
package app.ui

import android.os.CountDownTimer
import com.ss.android.ugc.aweme.search.player.core.viewmodel.MusicPlayHelper
import kotlin.jvm.internal.AwS99S0210000_24

/**
 * kind must match the type held in target, because onFinish and onTick cast it without checking.
 * Kinds other than 0 and 1 do nothing in either callback.
 */
open class CountdownHandler : CountDownTimer {
    @JvmField
    val kind: Int

    @JvmField
    var target: Any?

    constructor(millisInFuture: Long, helper: MusicPlayHelper, kind: Int) : super(millisInFuture, 1000L) {
        this.kind = kind
        target = helper
    }

    // Ticks every 60 ms until cancelled.
    constructor(tickAction: AwS99S0210000_24, kind: Int) : super(Long.MAX_VALUE, 60L) {
        this.kind = kind
        target = tickAction
    }

    final override fun onFinish() {
        when (kind) {
            0 -> (target as MusicPlayHelper).stopPlay(null, false)
            else -> {}
        }
    }

    final override fun onTick(millisUntilFinished: Long) {
        when (kind) {
            1 -> (target as Function0<*>).invoke()
            else -> {}
        }
    }
}
