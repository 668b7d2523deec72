/*
 * Holds a page type, an Aweme and an optional event type together.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class OnAwemeReadData(
    val pageType: Int,
    val aweme: Aweme,
    val eventType: String?
)
