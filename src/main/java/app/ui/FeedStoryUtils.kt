/*
 * Checks whether a cell comes from the story inbox top list entrance, gated by
 * DigitIdFilterExperimentFlag, and whether such an item has a highlight collection title.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams

object FeedStoryUtils {

    fun isStoryInboxTopList(state: CellContextState): Boolean =
        DigitIdFilterExperimentFlag.isEnabled() &&
        state.pageParams?.param?.from == "STORY_ENTRANCE_INBOX_TOP_LIST"

    fun isHighlightTitled(params: VideoItemParams, state: CellContextState): Boolean {
        if (!isStoryInboxTopList(state)) return false
        return params.getAweme().storyHighlightInfo
            ?.getContainerCollectionInfo()
            ?.getTitle() != null
    }
}
