/*
 * Turns icon downloads into suspend calls. A key already in the manager's sets resumes true at
 * once. Otherwise the key is recorded and a prefetch job is launched on the manager's scope, with
 * the continuation passed along for it to resume. The job is kept by key in cancelMap.
 */
package app.ui

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Waits for the icon download of [key] and resumes [continuation] with its result. */
internal suspend fun resumeWithIconDownload(
    key: String,
    isShortTermUse: Boolean,
    continuation: CancellableContinuation<Boolean>
) {
    val downloaded = DefaultIconLoadManager.awaitIconDownload(key, isShortTermUse)
    continuation.resume(downloaded)
}

internal suspend fun DefaultIconLoadManager.awaitIconDownload(
    key: String,
    isShortTermUse: Boolean
): Boolean = suspendCancellableCoroutine {
    // A key already in the set counts as downloaded, so the same key never starts a second
    // prefetch.
    if (sets.contains(key)) return@suspendCancellableCoroutine it.resume(true)
    sets.add(key)

    val downloadJob: Job = scope.launch {
        ImagePrefetchCoroutine(
            key,
            isShortTermUse,
            it
        ).prefetch()
    }
    cancelMap[key] = downloadJob
}
