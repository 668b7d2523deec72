/*
 * Performs one repost detail refresh. It fetches a sorted refresh page through the view model's
 * operator and reports insert_result when insert ids were given, then resets and records the
 * monitor and returns loadDetailPage's result for the response and state.
 */
package app.ui

import com.ss.android.ugc.aweme.repostfeed.viewmodel.RepostFeedDetailViewModel

class RepostFeedDetailRefreshAction(
    private val viewModel: RepostFeedDetailViewModel,
    private val insertParam: RepostInsertParam,
    private val tags: List<String>,
    private val secondTags: List<String>,
    private val thirdTags: List<String>,
) : suspend (Int) -> Any? {

    override suspend fun invoke(
        state: Int,
    ): Any? {
        TraceSection.begin("RepostFeedDetailViewModel@279b.onRefresh\$3")

        // The cast throws ClassCastException if the holder's operator is not a RepostFeedOperator.
        val operator = viewModel.detailOperatorHolder.value.operator as RepostFeedOperator
        val feedDataLevel = FeedDataLevel.SORT.dataLevel
        val loadType = LoadType6.REFRESH.type
        // Both id lists are sent as JSON strings, and extraTags is passed as null in the call
        // below.
        val insertStr = JsonUtils.toJson(insertParam.insertIds)
        val otherStr = JsonUtils.toJson(insertParam.otherIds)
        val response = operator.fetchRepostFeed(
            feedDataLevel, loadType, insertStr, otherStr,
            tags, secondTags, null, thirdTags,
            ReadTimeStore.currentReadTime(),
        )

        if (insertParam.insertIds.isNotEmpty()) {
            // 1 when every expected item id sits at the same position in the response, else 0
            val matched = ListProvider2.ids.indices.all { index ->
                val actual = response.repostFeedData?.getOrNull(index)?.aweme?.aid
                val expected = ListProvider2.ids.getOrNull(index)
                actual == expected
            }
            // Indices come from ListProvider2.ids, so an empty list reports 1. If expected ids are
            // [a, b] and response aids are [a], index 1 yields null and the report is 0.
            viewModel.monitor.report(if (matched) 1 else 0, "insert_result")
        }

        viewModel.monitor.reset()
        viewModel.monitor.record(response)

        val result = viewModel.loadDetailPage(LoadType6.REFRESH, response, state)

        TraceSection.end("RepostFeedDetailViewModel@279b.onRefresh\$3")
        return result
    }
}
