/*
 * Holds a page of Aweme items plus a hasMore flag stored as an Int.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class SchoolPostRelatedData(
    val items: List<Aweme>,
    val hasMore: Int
)
