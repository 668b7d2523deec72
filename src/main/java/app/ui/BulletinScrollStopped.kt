/*
 * Waits half a second after scrolling stops, then restarts the bulletin event exposer if the
 * caller is still active.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.onScrollStopped() {
    delay(500)
    if (isActive) {
        // A separate IO scope runs the restart, so cancelling the caller's scope does not cancel
        // it.
        CoroutineScope(Dispatchers.IO).launch {
            BulletinEventExposerManager.restart(
                isAfterSubscribe = false
            )
        }
    }
}
