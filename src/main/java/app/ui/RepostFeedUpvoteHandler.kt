/*
 * Handles a batch upvote result for the repost feed view model. For each feed it logs a
 * repost_feed_preload_bubble event with counts, view state and deletion flags. Unviewed SORT-level
 * feeds without kept upvotes, or whose id is in existedAweme, are collected. They are then passed
 * to RepostFeedViewModel.handleDeletedAwemes and stored as history records.
 */
package app.ui

import Y.LambdaConsumer
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteList
import com.ss.android.ugc.aweme.feed.panel.BaseListFragmentPanel
import com.ss.android.ugc.aweme.repostfeed.model.RepostFeed
import com.ss.android.ugc.aweme.repostfeed.viewmodel.RepostFeedViewModel

class RepostFeedUpvoteHandler(
    val viewModel: RepostFeedViewModel,
    val feeds: List<RepostFeed>
) : BatchUpvoteCallback {
    /**
     * A failed batch is ignored, so no event or deletion happens.
     */
    override fun onFail() {}
    override fun onSuccess(executionId: String, upvotes: List<UpvoteList>, existedAweme: List<String>) {
        val model = viewModel
        val eventParams = EventMapBuilder()
        val deletedAwemes = ArrayList<Aweme?>()
        for (feed in feeds) {
            eventParams.put(feed.source, "source")
            // There is no cache fallback: a feed with no matching entry counts 0 upvotes.
            val upvoteList = upvotes.firstOrNull { it.itemId == feed.aweme?.aid }
            eventParams.put(upvoteList?.upvotes?.size ?: 0, "upvote_count")
            // Upvotes from mutual follows or from the current user
            val filteredUpvotes = upvoteList?.upvotes?.filter {
                it.user?.followStatus == 2 || UserUtils.isSelf(it.user)
            }
            eventParams.put(filteredUpvotes?.size ?: 0, "upvote_count_filtered")
            val feedList = model.state.listState.list
            val haveViewed = if (feedList != null) {
                // The list holds feeds directly. A missing feed gives -1, which is outside the
                // range, so it counts as viewed.
                val index: Int? = feedList.indexOf(feed)
                val panel: BaseListFragmentPanel? = model.panel
                // Feeds after the current position count as not viewed yet
                val range = ((panel?.getCurrentPosition() ?: 0) + 1) until feedList.size
                // With no panel the position is 0, so with 4 items only index 0 counts as viewed.
                index !in range
            } else {
                true
            }
            eventParams.putFlag(haveViewed, "have_viewed")
            // A feed keeps is_deleted false when a mutual follow or the current user upvoted it
            // and its id is not in existedAweme.
            if ((filteredUpvotes?.size ?: 0) != 0 && feed.aweme?.aid !in existedAweme) {
                eventParams.putFlag(false, "is_deleted")
            } else if (!haveViewed && feed.source == RepostFeedDataLevel.SORT.dataLevel) {
                // Only unviewed feeds from the SORT level are collected for removal.
                deletedAwemes.add(feed.aweme)
                eventParams.putFlag(true, "is_deleted")
            } else {
                eventParams.putFlag(false, "is_deleted")
            }
            eventParams.put(feed.feedRecallType, "recall_type")
            // only_self marks a single kept upvote made by the current user.
            val onlySelf = if (filteredUpvotes != null && filteredUpvotes.size == 1) {
                UserUtils.isSelf(filteredUpvotes.getOrNull(0)?.user)
            } else {
                false
            }
            eventParams.putFlag(onlySelf, "only_self")
            EventLogger.onEvent("repost_feed_preload_bubble", eventParams.params)
        }
        val awemes = deletedAwemes.filterNotNull()
        if (awemes.isNotEmpty()) {
            RepostFeedViewModel.handleDeletedAwemes(viewModel, awemes, existedAweme, executionId, 2)
            // Stories get type 40, and every record shares one user id and gets its own timestamp.
            val records = awemes.map { aweme ->
                val type = if (AwemeUtils.isStory(aweme)) 40 else aweme.awemeType
                HistoryRecordEntry(aweme.aid, System.currentTimeMillis(), 0, (AccountProxy.get() as AccountUserService).curUserId, type)
            }
            // Results go to the LambdaConsumer, and errors go to RepostFeedErrorHandler.
            HistoryRecordRepository.insert(records).subscribe(LambdaConsumer(records, 83), RepostFeedErrorHandler.INSTANCE)
        }
    }
}
