/*
 * Builds a coroutine block that clears the window's hold through updateHold(false).
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

internal fun PromptUFCWaitingWindow.releaseHoldItemBlock(): suspend CoroutineScope.() -> Unit = {
    updateHold(false)
}
