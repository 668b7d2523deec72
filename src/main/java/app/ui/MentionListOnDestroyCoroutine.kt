/*
 * On destroy, clears the recommend data source's mentions, skips a null source, and closes the
 * trace section in finally.
 */
package app.ui

internal suspend fun mentionListOnDestroyCoroutine(viewModel: MentionListViewModel2) {
    TraceSection.begin("MentionListComponent@a6a.onDestroy\$1")
    try {
        val recommendDataSource = viewModel.dataSource.recommendDataSource
        if (recommendDataSource != null) {
            recommendDataSource.clearMentions()
        }
    } finally {
        TraceSection.end("MentionListComponent@a6a.onDestroy\$1")
    }
}
