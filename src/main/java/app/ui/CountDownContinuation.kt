/*
 * Runs a polling loop that compares the current time against the manager's start and end times,
 * updates the remaining time and state code, then notifies listeners. The loop sleeps until the
 * next tick or until the start time, and exits once the state reaches 3 or the scope is no longer
 * active.
 */
package app.ui

import android.os.SystemClock

suspend fun CountDownContinuation(receiver: CoroutineScope2, manager: CountDownManager, tickIntervalMs: Long) {
    TraceSection.begin("CountDownManager@6f96.startCountDown\$1")
    // The loop exits either when the state is 3 or when the receiver scope is inactive.
    while (manager.state != 3 && isActive(receiver)) {
        manager.now = SystemClock.elapsedRealtime()

        var delayMs = 0L

        when {
            // 在一次倒计时内
            manager.startTime <= manager.now && manager.now < manager.endTime -> {
                manager.state = 2
                manager.remaining = manager.endTime - manager.now

                // 周期触发
                delayMs = if (manager.remaining > tickIntervalMs) {
                    tickIntervalMs
                } else {
                    manager.remaining
                }
            }
            // 已完成
            manager.now >= manager.endTime -> {
                manager.remaining = 0
                manager.state = 3

                // A negative delay lets listeners receive the final state before the break below.
                delayMs = -1
            }
            // 尚未开始
            else -> {
                manager.remaining = manager.endTime - manager.now
                manager.state = 4

                // 延时触发
                delayMs = manager.startTime - manager.now
            }
        }

        manager.listeners.forEach {
            it.invoke(manager.state, manager.previousState, manager.remaining)
        }
        // The previous state is stored only after notifying, so listeners see the transition from
        // old to new.
        manager.previousState = manager.state

        // Both other branches always give a positive delay, so only the finished case breaks here.
        if (delayMs <= 0L) {
            break
        }
        delay(delayMs)
    }
    TraceSection.end("CountDownManager@6f96.startCountDown\$1")
}
