/*
 * Waits for the given job to finish, then runs block with scope.
 */
package app.ui

import kotlinx.coroutines.Job

suspend fun tapGestureAwaitResetSuspend(
    scope: CoroutineContextHolder,
    job: Job,
    block: suspend (CoroutineContextHolder) -> Unit,
) {
    job.join()
    block(scope)
}
