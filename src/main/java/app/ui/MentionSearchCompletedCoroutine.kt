/*
 * Emits a Unit signal on the view model's allMembersChannel, suspending until it is accepted,
 * inside a named trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.mention.viewmodel.MentionPanelViewModel

class MentionSearchCompletedCoroutine(
    private val model: MentionPanelViewModel
) {
    suspend fun run() {
        TraceSection.begin("MentionPanelViewModel@8242.searchUser\$3")
        model.allMembersChannel.emit(Unit)
        TraceSection.end("MentionPanelViewModel@8242.searchUser\$3")
    }
}
