/*
 * Counts down a fixed duration on a dedicated HandlerThread by posting tickRunnable through a
 * handler. The deadline is kept in elapsedRealtime, and the volatile timerState gates each
 * transition. pause stores the remaining time, and resume reschedules so ticks stay on the
 * original interval grid. obtainHandler creates the thread and handler lazily, and stop tears both
 * down.
 */
package app.ui

import app.runnable.TickRunnable
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.SystemClock
import com.bytedance.bpea.transmit.delegate.BPEAHandler

class PausableCountDown(
    var totalDuration: Long,
    val interval: Long,
    val callback: CountDownCallback4?,
    val threadName: String
) {
    /**
     * Absolute deadline in elapsedRealtime milliseconds, set by start and resume.
     */
    var endTime: Long = 0
    /**
     * Only meaningful after pause; resume builds the new deadline from it.
     */
    var remainingTime: Long = 0

    @Volatile
    var timerState: TimerState3 = TimerState3.INIT

    var handlerThread: HandlerThread? = null
    var handler: BPEAHandler? = null

    val tickRunnable = TickRunnable(this, 114)

    /**
     * If the thread fails to start, its looper is null, so handler stays null and callers skip
     * posting.
     */
    fun obtainHandler(): Handler? {
        if (handlerThread == null) {
            handlerThread = HandlerThread(threadName)
            try {
                handlerThread?.start()
            } catch (t: Throwable) {

            }
        }
        if (handler == null) {
            handler = handlerThread?.looper?.let {
                BPEAHandler(it)
            }
        }
        return handler
    }

    fun start() {
        timerState = TimerState3.RUNNING
        callback?.onStart()
        // A zero or negative duration reports onStart then onFinish at once, with no thread
        // created.
        if (totalDuration <= 0) {
            timerState = TimerState3.FINISH
            callback?.onFinish()
            return
        }
        endTime = SystemClock.elapsedRealtime() + totalDuration
        obtainHandler()?.let { ViewUtils5.postRunnable(it, tickRunnable) }
        Logger16.LOGGER.log(
            "countDownAction handler: $handler isMainLooper: ${
                Looper.myLooper() == Looper.getMainLooper()
            }"
        )
    }

    fun pause() {
        if (timerState != TimerState3.RUNNING) {
            return
        }
        this.timerState = TimerState3.PAUSE
        obtainHandler()?.removeCallbacks(tickRunnable)
        // Milliseconds still left at the moment of pausing.
        remainingTime = endTime - SystemClock.elapsedRealtime()
    }

    fun resume() {
        if (timerState != TimerState3.PAUSE) return
        this.timerState = TimerState3.RUNNING
        endTime = SystemClock.elapsedRealtime() + remainingTime
        // Worked example: total 10000, interval 1000, remaining 6300 gives 3700 elapsed, delay
        // 1000 − 700 = 300, so the next tick lands at 4000 elapsed; an exact multiple waits a full
        // interval.
        val remainingRemoved = totalDuration - remainingTime
        // 让下一次 tick 落在已走时间为 interval 整数倍的位置
        val delay = interval - (remainingRemoved % interval)
        obtainHandler()?.let { ViewUtils5.postRunnableDelayed(delay, it, tickRunnable) }
    }

    fun stop() {
        this.timerState = TimerState3.STOP
        // Callbacks are removed before the thread quits; a later obtainHandler builds a fresh
        // thread and handler.
        obtainHandler()?.removeCallbacks(tickRunnable)
        handlerThread?.quitSafely()
        handlerThread = null
        handler = null
    }
}
