/*
 * Suspends until the task's upload image config fetch completes, then returns its result.
 */
package app.ui

suspend fun AutoPickFrameUploadTask.authDeferredCoroutine() = fetchUploadImageConfig()
