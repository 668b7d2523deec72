/*
 * One page of Aweme results plus a flag saying more pages follow.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class QueryListResponse(
    val list: List<Aweme>,
    val hasMore: Boolean
)
