/*
 * Waits the configured mask delay (2000 ms if unset or negative), then sets showMask to false in
 * the model state.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.pictureinpicture.EcPiPViewModel
import kotlinx.coroutines.delay

class EcPiPHideMaskWithDelay(private val model: EcPiPViewModel) {
    suspend fun execute() {
        val delayMs = model.pipConfig?.maskDelayConfig?.delayMs?.takeIf { it >= 0 } ?: 2000L
        delay(delayMs)
        model.withState { model.setState { m -> m.copy(showMask = false) } }
    }
}
