/*
 * Data class pairing an Aweme with its position in a story.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class StoryAwemeParam(val aweme: Aweme, val storyPosition: Int) : FeedMarkerA
