/*
 * Suspends until the given job completes, with matching trace begin and end markers around the
 * wait.
 */
package app.ui

import kotlinx.coroutines.Job

internal suspend fun avatarThoughtWaitCoroutine(job: Job) {
    TraceLogger.begin("StoryThoughtAvatarCreationVM@cb29.onAvatarThoughtGenerateStart\$1\$2\$1")
    job.join()
    TraceLogger.end("StoryThoughtAvatarCreationVM@cb29.onAvatarThoughtGenerateStart\$1\$2\$1")
}
