/*
 * Requests recommendations by ids with arguments 1 and null, inside a trace section that is closed
 * in finally.
 */
package app.ui

internal suspend fun mentionListOnCreateCoroutine(viewModel: MentionListViewModel2) {
    TraceSection.begin("MentionListComponent@a6a.onCreate\$2")
    try {
        viewModel.fetchRecommendationsByIds(1, null)
    } finally {
        TraceSection.end("MentionListComponent@a6a.onCreate\$2")
    }
}
