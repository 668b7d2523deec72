/*
 * Mirrors the highlights entrance check, but needs the creation gate on, a cell type accepted by
 * isTypeFifteen, and an entrance other than highlights, after the same post-state filters.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.isInReviewing
import com.ss.android.ugc.aweme.feed.model.shouldShowReviewStatus

object HighlightsEntranceFlagChecker {
    fun isHighlightsEntranceByType(state: CellContextState): Boolean {
        if (!StoryHighlightCreationGate.isCreationEnabled()) return false
        if (!StoryFeedHelper.isTypeFifteen(state.cellParams?.cellType)) return false
        // Because this is a not-equal test, a missing component info or parameter counts as a
        // match and returns true.
        return state.getComponentInfo()?.param?.from != "STORY_ENTRANCE_HIGHLIGHTS"
    }

    fun isVisibleHighlightsEntrance(params: VideoItemParams, state: CellContextState): Boolean {
        val aweme = params.aweme
        if (!aweme.isInReviewing() &&
            !StoryFeedHelper.isStoryPublishing(aweme) &&
            !aweme.shouldShowReviewStatus() &&
            !AwemeStateUtil.isHiddenAweme(aweme) &&
            !AwemeStateUtil.isLimitedAweme(aweme)
        ) {
            return isHighlightsEntranceByType(state)
        }
        return false
    }
}
