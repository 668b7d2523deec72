/*
 * Emits the given keyword on the view model's keywordFlow, suspending until it is accepted, inside
 * a named trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.mention.viewmodel.MentionPanelViewModel

class MentionKeywordEmitCoroutine(
    private val model: MentionPanelViewModel,
    private val keyword: String
) {
    suspend fun run() {
        TraceSection.begin("MentionPanelViewModel@8242.onClickUser\$1\$1\$1")
        model.keywordFlow.emit(keyword)
        TraceSection.end("MentionPanelViewModel@8242.onClickUser\$1\$1\$1")
    }
}
