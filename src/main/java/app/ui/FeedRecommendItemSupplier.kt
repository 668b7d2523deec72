/*
 * Supplies load-more cache items for the recommend feed fragment, which is held weakly so the
 * supplier never keeps it alive. When the fragment, its presenter data and feedInfo all exist and
 * the cache flag is on, it builds from the position after feedInfo's. Otherwise it returns null.
 * The presenter model must be a FeedFetchModel.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.ui.FeedRecommendFragment

import java.lang.ref.WeakReference

class FeedRecommendItemSupplier(
    fragment: FeedRecommendFragment
) : () -> Any? {
    val fragmentRef = WeakReference<FeedRecommendFragment>(fragment)
    override fun invoke(): Any? {
        fragmentRef.get()?.run {
            feedPresenter?.model?.data?.run {
                if (feedInfo != null) {
                    val lastFeedList = (feedPresenter.model as FeedFetchModel).lastFeedList
                    val nextPosition = feedInfo.position + 1
                    val cachedItems = { LoadMoreCache.build(nextPosition, this, lastFeedList) }
                    if (LoadMoreCacheFlags.isEnabled()) {
                        return cachedItems()
                    } else {
                        return null
                    }
                }
            }
        }
        return null
    }
}
