/*
 * Supplies the live view holder for a feed cell and prefers reuse. It first tries a holder
 * prepared in LiveFeedHolderCache. When SettingsHolderDecorator is enabled, it next tries the
 * holder tagged on the view or the last matching one in the page's pool. Only otherwise does it
 * create a new one. Each non-null result is cached under the page key, and the whole call sits
 * between start and end duration marks.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.adapter.BaseFeedLiveViewHolder
import com.ss.android.ugc.tiktok.lite.R

object LiveHolderCreator : (FeedCellParams) -> BaseFeedLiveViewHolder? {
    override fun invoke(params: FeedCellParams): BaseFeedLiveViewHolder? {
        HoldersDecorator.markHolderCreateStart("live_feed_holder_create_duration", true)
        val view = params.itemView
        val pageKey = params.pageKey
        val fragment = params.fragment
        LiveFeedHolderCache.holderRequested = true
        // a prepared holder is reused only when it was made for this view and fragment
        val cached: BaseFeedLiveViewHolder? = if (LiveFeedHolderCache.cacheReady.get()) {
            LiveFeedHolderCache.holderCache?.get(pageKey)?.takeIf { it.view == view && it.fragment == fragment }
        } else {
            null
        }
        val result = when {
            cached != null -> {
                // Clearing drops every cached page before the put below re-adds this holder, so
                // the cache ends holding only this entry.
                LiveFeedHolderCache.holderCache?.clear()
                cached
            }
            !SettingsHolderDecorator.isEnabled() -> {
                SubscribeUtils3.createLiveViewHolder(view, fragment, pageKey)
            }
            else -> {
                val tag = view.getTag(R.id.hed)
                if (tag == null) {
                    SubscribeUtils3.createLiveViewHolder(view, fragment, pageKey)
                } else if (tag is BaseFeedLiveViewHolder && tag.view == view && tag.fragment == fragment) {
                    val holders = SubscribeUtils3.holderPool[pageKey]
                    if (holders != null) holders -= tag
                    tag
                } else {
                    val holders = SubscribeUtils3.holderPool[pageKey]
                    if (holders.isNullOrEmpty()) {
                        SubscribeUtils3.createLiveViewHolder(view, fragment, pageKey)
                    } else {
                        val found = holders.lastOrNull { it.view == view && it.fragment == fragment }
                        if (found == null) {
                            SubscribeUtils3.createLiveViewHolder(view, fragment, pageKey)
                        } else {
                            found.also { holders -= it }
                        }
                    }
                }
            }
        }
        // A null result can only come from createLiveViewHolder, and it is returned without being
        // cached.
        if (result != null) {
            LiveFeedHolderCache.holderCache?.put(pageKey, result)
        }
        HoldersDecorator.markHolderCreateEnd("live_feed_holder_create_duration", true)
        return result
    }
}
