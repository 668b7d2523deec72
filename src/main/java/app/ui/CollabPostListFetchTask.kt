/*
 * Fetches a creator's posts and publishes up to four of them as preview items into the view
 * model's state. call() builds two cover-size strings and runs the creator post-list request for
 * secUid. It then passes the items to CollabFeedBuilder.buildCreatorPostList with the given user
 * and stores the result as Success. Any exception along the way becomes Fail instead.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.FeedItemList
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.vm.feed.CollabFeedCreatorPostListViewModel
import java.util.concurrent.Callable

class CollabPostListFetchTask(
    val viewModel: CollabFeedCreatorPostListViewModel,
    val secUid: String,
    val user: User,
) : Callable<Unit> {
    /**
     * with(viewModel) makes setState below act on the view model's state.
     */
    override fun call(): Unit = with(viewModel) {
        TraceLogger.begin("CollabFeedCreatorPostListViewModel@197e.tryFetchPostList\$1")
        try {
            // The size is formatted as "first_second" from the returned pair, or null if
            // getCoverSize returns null.
            val iImageSize =
                ImageSizeFactory.getCoverSize(101)
                    ?.run { "${get(0)}_${get(1)}" }
            val imageSize =
                ImageSizeFactory.getCoverSize(200)
                    ?.run { "${get(0)}_${get(1)}" }

            val feedItemList = SearchLazyHolder.primaryLazy.value.fetchCreatorPostList(
                0,
                iImageSize,
                imageSize,
                1,
                0,
                0,
                this@CollabPostListFetchTask.secUid,
                1,
                1,
                20,
                FeatureTagsHelper.getSecFeatureTags()
            ).execute().body as FeedItemList

            // Only four posts are needed, because buildCreatorPostList shows at most three plus
            // one bottom item.
            val creatorPosts = feedItemList.items.take(4)
            val postList = CollabFeedBuilder.buildCreatorPostList(this@CollabPostListFetchTask.user, creatorPosts)
            setState { copy(creatorPostList = Success(postList)) }
        } catch (error: Exception) {
            setState { copy(creatorPostList = Fail(Exception())) }
        }
        TraceLogger.end("CollabFeedCreatorPostListViewModel@197e.tryFetchPostList\$1")
    }
}
