/*
 * Holds an optional Aweme and an enterFrom string that defaults to empty.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class FeedTaggedParam(
    val aweme: Aweme? = null,
    val enterFrom: String = ""
)
