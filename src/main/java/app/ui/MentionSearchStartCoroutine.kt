/*
 * Emits a Unit signal on the view model's recentChannel, suspending until it is accepted, inside a
 * named trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.mention.viewmodel.MentionPanelViewModel

class MentionSearchStartCoroutine(
    private val model: MentionPanelViewModel
) {
    suspend fun run() {
        TraceSection.begin("MentionPanelViewModel@8242.searchUser\$2")
        model.recentChannel.emit(Unit)
        TraceSection.end("MentionPanelViewModel@8242.searchUser\$2")
    }
}
