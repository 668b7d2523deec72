/*
 * Handles the mention list's create step by logging whether the follow path is active. When it is
 * not, it loads recommendations and hands them, with the view model and 30, to postOnReady. When
 * it is, it requests a refresh instead. Both branches then set the pending-refresh flag, and the
 * trace section closes in finally.
 */
package app.ui

import kotlin.jvm.internal.AwS373S0200000_14

internal suspend fun mentionListOnCreateFollowCoroutine(viewModel: MentionListViewModel2) {
    TraceSection.begin("MentionListComponent@a6a.onCreate\$1")
    try {
        ConfigPairs.logger.log(
            "MentionListComponent",
            StringBuilderUtils.build(
                StringBuilderUtils.newStringBuilder()
                    .append("onCreate: isFollow = ")
                    .append(viewModel.isFollowPathActive())
            )
        )

        if (!viewModel.isFollowPathActive()) {
            val recommendations = viewModel.loadRecommendations() as List<*>?
            val list = recommendations ?: viewModel.createSkeletonItems(null)

            viewModel.postOnReady(
                AwS373S0200000_14(
                    viewModel,
                    list,
                    30
                )
            )
            viewModel.hasPendingRefresh = true
        } else {
            viewModel.refreshRecommendations(true)
            viewModel.hasPendingRefresh = true
        }
    } finally {
        TraceSection.end("MentionListComponent@a6a.onCreate\$1")
    }
}
