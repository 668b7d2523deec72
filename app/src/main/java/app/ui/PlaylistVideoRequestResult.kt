/*
 * Holds an optional Aweme list and an optional FeedException; both default to null.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class PlaylistVideoRequestResult(
    val videoList: List<Aweme>? = null,
    val exception: FeedException? = null
)
