/*
 * Carries a feed response's pull type, request type and item list.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.FeedItemList

data class Response(val pullType: Int, val requestType: Int, val feedItemList: FeedItemList?)
