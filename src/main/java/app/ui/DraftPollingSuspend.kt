/*
 * Polls the result of a task started from a draft, bracketed by a trace section named for the
 * draft path.
 */
package app.ui

import com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarCreationVM

suspend fun StoryThoughtAvatarCreationVM.startPollingFromDraft(taskId: String) {
    TraceSection.begin("StoryThoughtAvatarCreationVM@cb29.startPollingFromDraft\$1")
    pollTaskResult(taskId)
    TraceSection.end("StoryThoughtAvatarCreationVM@cb29.startPollingFromDraft\$1")
}
