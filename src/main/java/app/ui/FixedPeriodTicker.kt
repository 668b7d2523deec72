/*
 * After initialDelay, sends Unit on channel and then waits period, repeating forever.
 */
package app.ui

import kotlinx.coroutines.delay

suspend fun CancellableCont.fixedPeriodTicker(initialDelay: Long, period: Long) {
    delay(initialDelay)

    while (true) {
        channel.send(Unit)
        delay(period)
    }
}
