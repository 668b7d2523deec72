/*
 * Saves the mention items' uids to the recommend data source; if the save returns a value, that
 * value goes into the view model's UI state together with the items.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem

/**
 * Unwrapped logic of `refreshMentionData` in MentionListComponent.
 */
class RefreshMentionDataJob(
    private val viewModel: MentionListViewModel2,
    private val items: List<MentionDataItem>
) {
    suspend operator fun invoke() {
        TraceLogger.begin("MentionListComponent@a6a.refreshMentionData\$1")
        val dataSource = viewModel.dataSource.recommendDataSource ?: run {
            TraceLogger.end("MentionListComponent@a6a.refreshMentionData\$1")
            return
        }

        // Items whose uid is null or not numeric are dropped, so uids "12", "x" and null give
        // [12].
        val uidList = items.mapNotNull { it.uid?.toLongOrNull() }
        dataSource.saveMentions(uidList)?.let { savedUids ->
            viewModel.updateUiState {
                copy(recommendUsers = savedUids, mentionItems = items)
            }
        }
        TraceLogger.end("MentionListComponent@a6a.refreshMentionData\$1")
    }
}
