/*
 * Counts down in three steps: each sleeps one second on ioDispatcher, then decrements count and
 * redraws; onFinish runs last if set.
 */
package app.ui

import kotlinx.coroutines.withContext

suspend fun countDownAnim(component: BroadcastCountDownView): Unit {
    TraceSection.begin("BroadcastCountDownView@6ba4.startCountDown\$2")
    (0 until 3).forEach() { it ->
        withContext(ioDispatcher) {
            TraceSection.begin("BroadcastCountDownView@6ba4.startCountDown\$2\$1\$1")
            DelayHelper.delay(1000)
            TraceSection.end("BroadcastCountDownView@6ba4.startCountDown\$2\$1\$1")
        }
        component.count -= 1
        // The count never goes below 1, so a count of 3 shows 2, 1, 1.
        if (component.count < 1) {
            component.count = 1
        }
        component.invalidate()
    }
    component.invalidate()
    component.onFinish?.invoke()
    TraceSection.end("BroadcastCountDownView@6ba4.startCountDown\$2")
}
