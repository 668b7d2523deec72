/*
 * Decides whether a story cell was opened from the highlights entrance, which needs both highlight
 * switches on. The visible check also rejects posts that are under review, still publishing,
 * hidden or limited.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.isInReviewing
import com.ss.android.ugc.aweme.feed.model.shouldShowReviewStatus

object HighlightsEntranceChecker {
    fun isHighlightsEntrance(state: CellContextState): Boolean {
        if (!StoryHighlightSwitch.isStoryHighlightEnabled() || !DualLazyBoolSwitchA.isEnabled()) return false
        // A missing component info or parameter makes the comparison false.
        return state.getComponentInfo()?.param?.from == "STORY_ENTRANCE_HIGHLIGHTS"
    }

    fun isVisibleHighlightsEntrance(params: VideoItemParams, state: CellContextState): Boolean {
        val aweme = params.aweme
        if (!aweme.isInReviewing() &&
            !StoryFeedHelper.isStoryPublishing(aweme) &&
            !aweme.shouldShowReviewStatus() &&
            !AwemeStateUtil.isHiddenAweme(aweme) &&
            !AwemeStateUtil.isLimitedAweme(aweme)
        ) {
            return isHighlightsEntrance(state)
        }
        return false
    }
}
