/*
 * Counts down toward endTime once per second, passing the remaining milliseconds to onTick and
 * calling the timer's start once the end is reached.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

private suspend fun CoroutineScope.start(endTime: Long, timer: MultiHostCountDownTimerImpl) {
    var diffTime = endTime - System.currentTimeMillis()
    // If endTime has already passed on entry, neither onTick nor start is called.
    while (diffTime > 0 && isActive) {
        timer.onTick(diffTime)
        delay(1000)
        // Recalculate the remaining time to insure the timer keeps up.
        diffTime = endTime - System.currentTimeMillis()
        if (diffTime <= 0) {
            timer.start()
        }
    }
}
