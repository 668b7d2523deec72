/*
 * Decides whether a live preview card shows the AI summary. The global config switch and a
 * non-empty roomLlmTitle are both required, and a room using a board is excluded. After that, a
 * non-zero config style always shows the summary. Style 0 shows it only when none of four other
 * card features (highlight, guessing game, rewards label, hot comment) would show.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.widget.game.PreviewGameRewardsWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.game.guessing.PreviewGameGuessingWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.hotcomment.PreviewHotCommentWidget;
import com.ss.android.ugc.aweme.feed.model.live.BoardUsingInfo;
import com.ss.android.ugc.aweme.feed.model.live.LiveAiSummary;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;

public final class LiveSummaryEligibility {
    public static boolean shouldShowSummary(PreviewLiveContextData context) {
        if (!AiSummaryHolder.getConfig().enable) {
            return false;
        }
        LiveRoomStruct roomData;
        LiveAiSummary liveAiSummary;
        String str;
        // A null context, room, summary or title, or an empty title, all give false.
        if (context == null || (roomData = context.room) == null || (liveAiSummary = roomData.getLiveAiSummary()) == null || (str = liveAiSummary.roomLlmTitle) == null || str.length() == 0) {
            return false;
        }
        LiveRoomStruct roomData2;
        BoardUsingInfo boardUsingInfo;
        // A usingBoard value of exactly 1 hides the summary; any other value goes on to the checks
        // below.
        if (context != null && (roomData2 = context.room) != null && (boardUsingInfo = roomData2.boardUsingInfo) != null && boardUsingInfo.usingBoard == 1) {
            return false;
        }
        // All four competing checks run before the style test, even when a non-zero style makes
        // their results irrelevant.
        boolean eligible = HighlightEligibility.isEligible(context);
        PreviewGameGuessingWidget.guessRoundHelper.getClass();
        boolean canGuess = GameGuessingHelper.shouldShow(context);
        PreviewGameRewardsWidget.companion.getClass();
        boolean shouldShowRewardsLabel = RewardsLabelUtils.shouldShowRewardsLabel(context);
        PreviewHotCommentWidget.Companion.getClass();
        boolean canShowHotComment = PreviewHotCommentFilter.canShowHotComment(context);
        // For example, with style 0 and a hot comment that can show, the result is false; with
        // style 1 the same card returns true.
        return AiSummaryHolder.getConfig().style != 0 || (!eligible && !canGuess && !shouldShowRewardsLabel && !canShowHotComment);
    }
}
