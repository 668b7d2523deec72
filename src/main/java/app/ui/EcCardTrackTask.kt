/*
 * When the server config enables tracking, copies the feed list's items into a new list and posts
 * them as a feed list event.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.ab.FeedEcCardTrackServerConfig
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.FeedItemList

/**
 * Posts the feed's items for EC card tracking when tracking is enabled
 */
class EcCardTrackTask(
    val feedItemList: FeedItemList?
) : Function0<Unit> {

    override fun invoke() {
        // A null enable flag counts as disabled.
        val enableTrack = FeedEcCardTrackServerConfig.defaultModelLazy.value.enable == true

        if (enableTrack) {
            val awemeDraws = ArrayList<Aweme>()
            // A null feed list or item list still posts an event, with an empty list.
            feedItemList?.getAwemeList()?.let {
                awemeDraws.addAll(it)
            }
            DrawEventBus.post(FeedListEvent(awemeDraws))
        }
    }
}
