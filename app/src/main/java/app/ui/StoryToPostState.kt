/*
 * View state with an (Int, String?) pair that defaults to (0, null), plus an optional Aweme.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class StoryToPostState(
        val state: Pair<Int,String?> = Pair(0,null),
        val aweme: Aweme? = null
): ViewState
