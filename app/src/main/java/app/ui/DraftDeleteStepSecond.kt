/*
 * Runs the given suspending block once, in the caller's own coroutine, adding nothing.
 */
package app.ui

private suspend fun deleteStepSecond(block: suspend () -> Unit) {
    block()
}
