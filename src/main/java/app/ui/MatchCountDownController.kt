/*
 * Runs a match countdown through one of two mechanisms and reports ticks to activeTask. Each start
 * first stops the previous handler task and timer, so at most one of them drives ticks at a time.
 */
package app.ui

import android.os.CountDownTimer
import android.os.SystemClock
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchCountDownOptSetting

class MatchCountDownController {
    /**
     * Receives onTick calls. It is cleared by cancel and by the handler task's finish callback.
     */
    var activeTask: CountDownCallback? = null
    var timer: CountDownTimer? = null
    var task: MatchCountDownTask? = null

    fun cancel() {
        Logger26.logDebug("MultiMatchUtils", "MatchCountDownTimer cancel: ")
        timer?.cancel()
        task?.run {
            running = false
            MatchCountDownTask.handler.value.removeCallbacks(tickRunnable)
        }
        activeTask = null
    }

    fun startCountDown(intervalSec: Long, durationMs: Long) {
        task?.run {
            running = false
            MatchCountDownTask.handler.value.removeCallbacks(tickRunnable)
        }
        timer?.cancel()

        // Short durations or a disabled setting fall back to a plain CountDownTimer
        if (LiveMatchCountDownOptSetting.isEnable() && durationMs > 200L) {
            // The first tick is due one interval ahead: intervalSec 2 sets endTime to now plus
            // 2000 ms.
            val delayMs = intervalSec * 1000
            val newTask = MatchCountDownTask(
                delayMs,
                durationMs,
                { remainingMs -> activeTask?.onTick(intervalSec, remainingMs) },
                { activeTask = null }
            )
            task = newTask
            // running is set before posting. cancel and the next startCountDown set it back to
            // false while removing tickRunnable from the handler.
            if (!newTask.running) {
                newTask.running = true
                newTask.endTime = SystemClock.elapsedRealtime() + delayMs
                ViewUtils5.postRunnable(MatchCountDownTask.handler.value, newTask.tickRunnable)
            }
        } else {
            timer = MatchTimer(durationMs, this, intervalSec, intervalSec * 1000L).start()
        }
    }
}
