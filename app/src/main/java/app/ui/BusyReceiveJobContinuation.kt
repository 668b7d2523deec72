/*
 * Suspends once per frame until the surrounding coroutine is cancelled.
 */
package app.ui

import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * 协程存活期间持续等待下一帧
 */
private suspend fun CoroutineScope.receiveJob() {
    while (coroutineContext.isActive) {
        withFrameNanos { }
    }
}
