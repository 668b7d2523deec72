/*
 * Feed change subtype carrying the single Aweme it refers to.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class RemoveChange(
    val item: Aweme
) : FeedChange()
