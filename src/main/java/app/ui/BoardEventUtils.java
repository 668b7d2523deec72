/*
 * Builds the board management card analytics event and maps numeric review states to the labels
 * logged with it. Fields that apply only in some cases go through putLazyValue together with a
 * predicate object built from the same inputs.
 */
package app.ui;

import com.bytedance.android.livesdk.model.Board;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.RecommendBoardInfo;
import com.bytedance.android.livesdk.userservice.UserService;

public final class BoardEventUtils {
    /**
     * Mutable shared label for the design style, logged as ai_summary_board_design_style together
     * with the check that the board's recommend source is 2.
     */
    public static String aiSummaryDesignStyle = "";

    /**
     * Maps status codes to labels: 2 is approved, 3 and 4 are rejected, and 1 is under_review; 0,
     * null and any other code give none.
     */
    public static final String auditStatusLabel(Integer num) {
        return (num != null && num.intValue() == 2) ? "approved" : (num != null && num.intValue() == 3) ? "rejected" : (num != null && num.intValue() == 4) ? "rejected" : (num != null && num.intValue() == 1) ? "under_review" : (num != null && num.intValue() == 0) ? "none" : "none";
    }

    public static final EventLogBuilder createBoardManagementCard(Board bd, boolean isSponsorshipDisclosure, boolean isOngoing, Integer status, String actionType, String clickType, String roomId, String entrance) {
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_board_management_card");
        event.putValue(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
        event.putValue(roomId, "room_id");
        event.putValue(entrance, "board_entrance");
        event.putValue(bd.id, "board_set_id");
        String boardSource = "0";
        event.putValue(isSponsorshipDisclosure ? "1" : "0", "is_sponsorship_disclosure");
        event.putValue(auditStatusLabel(bd.status), "audit_status");
        event.putValue(isOngoing ? "1" : "0", "is_ongoing");
        // Writes audit_status a second time, this time from the status argument rather than the
        // board, paired with a non-null check on that argument.
        event.putLazyValue(auditStatusLabel(status), "audit_status", new NonNullCheck(status));
        // Version 1 is logged as fully customized; any other version is logged as semi customized.
        event.putValue(bd.version == 1 ? "fully_customized" : "semi_customized", "board_type");
        RecommendBoardInfo recommendBoardInfo = bd.recommendBoardInfo;
        // The board source stays "0" when there is no recommend info; otherwise it is the numeric
        // source as text, so source 2 becomes "2".
        if (recommendBoardInfo != null) {
            boardSource = Integer.valueOf(recommendBoardInfo.boardSource).toString();
        }
        event.putValue(boardSource, "board_source");
        event.putValue(actionType, "action_type");
        event.putLazyValue(clickType, "click_type", new NonEmptyStringCheck(clickType));
        event.putLazyValue(aiSummaryDesignStyle, "ai_summary_board_design_style", new RecommendedBoardCheck(bd));
        RecommendedBoardDesignCheck recommendedBoardDesignCheck = new RecommendedBoardDesignCheck(bd);
        // Takes the content of the first board item, or an empty string when there is no first
        // item or its content is null.
        BoardItem boardItem = (BoardItem) ListUtils17.findFirstItem(bd.boardItemList);
        String str = boardItem != null ? boardItem.fullyCustomizedContent : null;
        if (str == null) {
            str = "";
        }
        event.putLazyValue(str, "ai_summary_board_content", recommendedBoardDesignCheck);
        return event;
    }

    /**
     * Like auditStatusLabel, but it tells the rejection kinds apart: 3 is tns_rejected and 4 is
     * smb_rejected.
     */
    public static final String reviewStatusLabel(Integer num) {
        return (num != null && num.intValue() == 2) ? "approved" : (num != null && num.intValue() == 3) ? "tns_rejected" : (num != null && num.intValue() == 1) ? "under_review" : (num != null && num.intValue() == 4) ? "smb_rejected" : (num != null && num.intValue() == 0) ? "none" : "none";
    }
}
