/*
 * Waits half a second, then tells the handler's callbacks that rotation has stopped.
 */
package app.ui

import kotlinx.coroutines.delay

internal suspend fun BaseMaskGestureHandler.onRotation() {
        delay(500L)
        callbacks.onRotating(false)
    }
