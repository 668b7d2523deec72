/*
 * Suspending wrapper that forwards to PollResultCallback.onPollResult.
 */
package app.ui

internal suspend fun onPollResultCallback() {
    PollResultCallback.onPollResult()
}
