/*
 * Handles a batch upvote result for repost feeds on the detail page. For each feed it logs a
 * repost_feed_preload_bubble event with upvote counts, view state and deletion flags. Unviewed
 * SORT-level feeds that have no user-backed upvotes, or whose id is in existedAweme, are
 * collected. They are then passed to handleDeletedAwemes and written as history records.
 */
package app.ui

import Y.LambdaConsumer
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteList
import com.ss.android.ugc.aweme.feed.panel.BaseListFragmentPanel
import com.ss.android.ugc.aweme.repostfeed.model.RepostFeed
import com.ss.android.ugc.aweme.repostfeed.viewmodel.RepostFeedDetailViewModel

class RepostFeedDetailUpvoteHandler(
    val viewModel: RepostFeedDetailViewModel,
    val feeds: List<RepostFeed>
) : BatchUpvoteCallback {
    /**
     * A failed batch is ignored: no event is logged and nothing is marked deleted.
     */
    override fun onFail() {}
    override fun onSuccess(executionId: String, upvotes: List<UpvoteList>, existedAweme: List<String>) {
        val model = viewModel
        val eventParams = EventMapBuilder()
        val deletedAwemes = ArrayList<Aweme?>()
        for (feed in feeds) {
            eventParams.put(feed.source, "source")
            var upvoteList = upvotes.firstOrNull { it.itemId == feed.aweme?.aid }
            if (upvoteList == null || upvoteList.upvotes.isEmpty()) {
                // Fall back to the locally cached upvotes
                upvoteList = UpvoteListCache.getUpvoteList(feed.aweme?.aid ?: "")
            }
            eventParams.put(upvoteList?.upvotes?.size ?: 0, "upvote_count")
            // Only upvotes with a non-null user count here, and this count drives is_deleted and
            // only_self.
            val filteredUpvotes = upvoteList?.upvotes?.filter { it.user != null }
            eventParams.put(filteredUpvotes?.size ?: 0, "upvote_count_filtered")
            val feedList = model.state.listState.list
            val haveViewed = if (feedList != null) {
                // The list holds wrapper items, so each one is unwrapped to its feed. A feed that
                // is not found gives -1, which is outside the range, so it counts as viewed.
                val index: Int? = feedList.map { it.feed }.indexOf(feed)
                // A panel that is not a BaseListFragmentPanel is treated as position 0.
                val position = (model.panel as? BaseListFragmentPanel)?.getCurrentPosition() ?: 0
                // Feeds after the current position count as not viewed yet
                val range = (position + 1) until feedList.size
                // With position 2 and 6 items, the range is 3 to 5, so indexes 0 to 2 count as
                // viewed and 3 to 5 do not.
                index !in range
            } else {
                // Without a list every feed counts as viewed, so none can be marked deleted.
                true
            }
            eventParams.putFlag(haveViewed, "have_viewed")
            // A feed with user-backed upvotes whose id is not in existedAweme is kept. Otherwise
            // only an unviewed SORT-level feed is marked deleted.
            if ((filteredUpvotes?.size ?: 0) != 0 && feed.aweme?.aid !in existedAweme) {
                eventParams.putFlag(false, "is_deleted")
            } else if (!haveViewed && feed.source == RepostFeedDataLevel.SORT.dataLevel) {
                deletedAwemes.add(feed.aweme)
                eventParams.putFlag(true, "is_deleted")
            } else {
                eventParams.putFlag(false, "is_deleted")
            }
            eventParams.put(feed.feedRecallType, "recall_type")
            // only_self is true only when exactly one filtered upvote exists and it belongs to the
            // current user.
            val onlySelf = if (filteredUpvotes != null && filteredUpvotes.size == 1) {
                UserUtils.isSelf(filteredUpvotes.getOrNull(0)?.user)
            } else {
                false
            }
            eventParams.putFlag(onlySelf, "only_self")
            EventLogger.onEvent("repost_feed_preload_bubble", eventParams.params)
        }
        // Feeds without an aweme are dropped here.
        val awemes = deletedAwemes.filterNotNull()
        if (awemes.isNotEmpty()) {
            RepostFeedDetailViewModel.handleDeletedAwemes(viewModel, awemes, existedAweme, executionId, 2)
            val records = awemes.map { aweme ->
                val type = if (AwemeUtils.isStory(aweme)) 40 else aweme.awemeType
                HistoryRecordEntry(aweme.aid, System.currentTimeMillis(), 0, (AccountProxy.get() as AccountUserService).curUserId, type)
            }
            // Results go to the LambdaConsumer, and errors go to RepostFeedDetailErrorHandler.
            HistoryRecordRepository.insert(records).subscribe(LambdaConsumer(records, 82), RepostFeedDetailErrorHandler.INSTANCE)
        }
    }
}
