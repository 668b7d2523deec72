/*
 * Immutable story page-selection data: the selected aweme, list and story positions, total count
 * and flags, with optional last aweme and initial index.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class StoryPageSelectParam(
    val aweme: Aweme,
    val storyListPosition: Int,
    val storyPosition: Int,
    val totalCount: Int,
    val isSlideToSelect: Boolean,
    val shouldPlay: Boolean = true,
    val lastAweme: Aweme? = null,
    val realSelect: Boolean? = false,
    val initialIndex: Int = 0,
) : FeedMarkerA
