/*
 * Waits one second without blocking, then tells the component the delay elapsed.
 */
package app.ui

import kotlinx.coroutines.delay

class AudioCopyrightDelayCheck {

    suspend fun invokeSuspend(component: EditAudioCopyrightDetectComponent) {
        delay(1000L)
        component.onDelayElapsed()
    }
}
