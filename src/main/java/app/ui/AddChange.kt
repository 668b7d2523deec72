/*
 * Feed change subtype pairing an index with a list of Awemes.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class AddChange(
    val index: Int,
    val items: kotlin.collections.List<Aweme>
) : FeedChange()
