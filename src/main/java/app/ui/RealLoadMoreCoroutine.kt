/*
 * Appends the next page of trending rows to the current list. It asks the operator for more data
 * with the same bannerInfo and maps the returned entries to row models. Inside setState it drops
 * the old load-more footer, adds the new rows, and adds the footer back only when more data
 * remains. Auction channels take rows from the live and video feeds; other channels take rows from
 * the main feed.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.ug.trending.list.vm.TrendingListViewModel

suspend fun TrendingListViewModel.realLoadMore() {

    val result = runCatching {
        operatorHolder.value.getOperator().loadMore(bannerInfo)
    }

    if (result.exceptionOrNull() != null) {
        // A failed load only marks FAIL; existing rows and footer stay untouched.
        updateLoadState(LoadState.FAIL)
    }

    if (result.isSuccess) {
        val fetchData = result.getOrThrow()
        var liveFeedMappedList: List<Any>? = null
        var videoFeedMappedList: List<Any>? = null
        val isAuction = bannerInfo?.channelType == "auction"
        if (isAuction) {
            liveFeedMappedList = fetchData.liveFeedData?.feedList?.mapNotNull {
                TrendingListViewModel.toListItem(it, fetchData.sourceId ?: "")
            }
            videoFeedMappedList = fetchData.videoFeedData?.feedList?.map {
                TrendingListViewModel.toListItem(it, fetchData.sourceId ?: "")
            }?.filterNotNull()
        }
        // This is mapped for every channel, but only the non-auction branch uses it.
        val feedList = fetchData.feedData?.feedList?.map {
            TrendingListViewModel.toListItem(it, fetchData.sourceId ?: "")
        }?.filterNotNull()
        setState {
            // Append the new page behind the current items, without the old load-more footer
            val items = listItems.filterNot { it is LoadMoreItem }.toMutableList()
            if (isAuction) {
                liveFeedMappedList?.let { items.addAll(it) }
                videoFeedMappedList?.let {
                    items.addAll(it)
                    // Only the newly loaded video items are passed on, from inside the state
                    // reducer.
                    this@realLoadMore.updateFeedItems(it)
                }
            } else {
                feedList?.let {
                    items.addAll(it)
                    this@realLoadMore.updateFeedItems(it)
                }
            }
            // The same hasMore rule as the first page: auction continues if either live or video
            // has more.
            val hasMore = if (isAuction) {
                fetchData.liveFeedData?.hasMore == true || fetchData.videoFeedData?.hasMore == true
            } else {
                fetchData.feedData?.hasMore == true
            }
            if (hasMore) {
                items.add(LoadMoreItem())
            }
            copy(
                listItems = items,
                pageData = fetchData,
                loadState = if (hasMore) LoadState.SUCCESS else LoadState.NO_MORE_DATA
            )
        }
    }
}
