/*
 * Pairs a feed item with a flag that tells whether its preload is still running.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class PreloadingAweme(
    val aweme: Aweme,
    var preloading: Boolean = true,
)
