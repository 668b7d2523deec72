/*
 * Feed list item that wraps one Aweme and hands it to BaseItem.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class FollowInnerFeedItem(
    override val aweme: Aweme,
) : BaseItem(aweme)
