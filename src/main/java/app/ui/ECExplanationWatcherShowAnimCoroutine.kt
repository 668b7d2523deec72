/*
 * Posts the same pop-card change event three times, seven seconds apart.
 */
package app.ui

import kotlinx.coroutines.delay

class ECExplanationWatcherShowAnimCoroutine {
    suspend operator fun invoke() {
        repeat(3) {
            delay(7000)
            EventBus.inst.post(ECPopCardChangeEvent(1, true))
        }
    }
}
