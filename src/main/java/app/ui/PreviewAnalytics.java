/*
 * Builds an insertion-ordered map of analytics parameters about a preview card's AI summary and
 * comment bar. Which AI summary keys are written depends on two configs. The per-room
 * AiSummaryConfigHolder config wins and yields list-based keys. Otherwise the global
 * AiSummaryHolder config yields a shorter set based on the room's LLM title. Comment-bar keys are
 * added only when the card type and context indicate that a bar is, or was, showing. A null
 * context or missing room struct adds no AI summary keys.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.live.LiveAiSummary;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;
import com.ss.android.ugc.aweme.feed.model.live.PreviewCardCommentBox;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PreviewAnalytics {
    public static final PreviewAnalytics INSTANCE = new PreviewAnalytics();

    public static Map buildAnalyticsParams(PreviewLiveContextData context, PreviewCardType cardType) {
        // A LinkedHashMap keeps keys in insertion order, so AI summary keys come before
        // comment-bar keys.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        if (context != null) {
            LiveRoomStruct roomStruct = context.roomStruct;
            if (roomStruct != null) {
                LiveAiSummary liveAiSummary = roomStruct.getLiveAiSummary();
                if (liveAiSummary != null) {
                    // is_ai_room is written whenever an AI summary object exists, even when
                    // neither config is enabled.
                    linkedHashMap.put("is_ai_room", liveAiSummary.aiLiveSummaryVersions);
                    if (AiSummaryConfigHolder.getConfig(context.roomStruct).enable) {
                        linkedHashMap.put("is_ai_summary_show", String.valueOf(context.hadShownAiSummary));
                        linkedHashMap.put("ai_summary_ui", String.valueOf(liveAiSummary.aiLiveSummaryType));
                        List<String> list = liveAiSummary.aiSummaryList;
                        // The value is "1" only for a non-null, non-empty list. ai_summary_content
                        // uses the list's toString, for example "[a, b]", and falls back to an
                        // empty string for null.
                        linkedHashMap.put("is_ai_summary_load", (list != null && !list.isEmpty()) ? "1" : "0");
                        linkedHashMap.put("ai_summary_content", list != null ? list.toString() : "");
                        String str3 = liveAiSummary.resultKey;
                        linkedHashMap.put("result_key", str3 == null ? "" : str3);
                        String str4 = liveAiSummary.audienceSideTitleLanguage;
                        linkedHashMap.put("aisummary_language", str4 != null ? str4 : "");
                    } else if (AiSummaryHolder.getConfig().enable) {
                        String str5 = liveAiSummary.roomLlmTitle;
                        linkedHashMap.put("ai_summary_content", str5 != null ? str5 : "");
                        // A "1" needs a title that LiveUtilsKt.hasText accepts. A title it rejects
                        // is still written as content but gives "0".
                        linkedHashMap.put("is_ai_summary_load", (str5 != null && LiveUtilsKt.hasText(str5)) ? "1" : "0");
                        linkedHashMap.put("is_ai_summary_show", String.valueOf(context.hadShownAiSummary));
                    }
                }
            }
        }
        boolean showCommentBar;
        if (cardType instanceof ProfileCardType) {
            // && binds tighter than ||, so the bar counts if it is showing now or
            // shouldShowComment approves, and then only when the card type's enabled flag is
            // false. For example, showingCommentBox true with enabled true gives false.
            showCommentBar = (context != null && context.showingCommentBox || CommentDisplayChecker.shouldShowComment(context, null, 10)) && !((ProfileCardType) cardType).enabled;
        } else if (cardType instanceof CommentBarType) {
            // Comment-bar cards use hasShownCommentBox, while every other non-profile type uses
            // showingCommentBox.
            showCommentBar = context != null && context.hasShownCommentBox;
        } else {
            showCommentBar = context != null && context.showingCommentBox;
        }
        if (showCommentBar) {
            // The preview type value depends only on CommentBarExperiment, not on the card type.
            linkedHashMap.put("cmt_interact_preview_type", CommentBarExperiment.isEnabled() ? "ai_summary_profile_and_comment_bar" : "realtime_comment_bar");
            if (context != null) {
                LiveRoomStruct roomStruct = context.roomStruct;
                if (roomStruct != null) {
                    PreviewCardCommentBox previewCardCommentBox = roomStruct.previewCardCommentBox;
                    if (previewCardCommentBox != null) {
                        // The starling key and copy are put as they are, so null values can end up
                        // in the map.
                        linkedHashMap.put("comment_box_copy_starling_key", previewCardCommentBox.starlingKey);
                        linkedHashMap.put("comment_box_copy", previewCardCommentBox.content);
                    }
                }
            }
        }
        return linkedHashMap;
    }
}
