/*
 * Named, typed predicate over Aweme items, which PipAwemeKeyMatcher finds by key.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class PipAwemeFilter(
    val key: String,
    val type: PipAwemeFilterType,
    val filter: ((Aweme) -> Boolean),
)
