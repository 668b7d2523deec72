/*
 * Suspends until a Unit signal is emitted on the view model's recentChannel, inside a named trace
 * section.
 */
package app.ui

import com.ss.android.ugc.aweme.mention.viewmodel.MentionPanelViewModel

class MentionClickCompletedCoroutine(
    private val model: MentionPanelViewModel
) {
    suspend fun run() {
        TraceSection.begin("MentionPanelViewModel@8242.onClickUser\$1\$1\$3")
        model.recentChannel.emit(Unit)
        TraceSection.end("MentionPanelViewModel@8242.onClickUser\$1\$1\$3")
    }
}
