/*
 * Wraps pollTaskResult for one task id in a named trace section, so that polling shows up as its
 * own span.
 */
package app.ui

import com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarCreationVM

suspend fun StoryThoughtAvatarCreationVM.pollAvatarJob(taskId: String) {
    TraceSection.begin("StoryThoughtAvatarCreationVM@cb29.onAvatarThoughtGenerateStart\$1\$pollJob\$1")
    pollTaskResult(taskId)
    TraceSection.end("StoryThoughtAvatarCreationVM@cb29.onAvatarThoughtGenerateStart\$1\$pollJob\$1")
}
