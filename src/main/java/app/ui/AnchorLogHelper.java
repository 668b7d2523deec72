/*
 * Builds and sends analytics events for a video's anchor entrance being shown or clicked. Each
 * logging method fills the caller's EventParams3 with entry, author, video, music and anchor
 * fields. It then lets HotFcpTracker add its own fields to that same map and hands the map to
 * EventLogger13. getMainAnchorLog is a separate helper that wraps an anchor's log-extra data for
 * parsing.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

import java.util.Map;

public final class AnchorLogHelper {
    /**
     * Returns a parser over the common struct's log extra; with no common struct the parser is
     * built from null.
     */
    public static final LogExtraParser getMainAnchorLog(AnchorInfo5 anchorInfo2) {
        AnchorCommonStruct commonStruct = anchorInfo2.getCommonStruct();
        return new LogExtraParser(commonStruct != null ? commonStruct.getLogExtra() : null);
    }

    public static final void logEntranceClick(AnchorInfo5 anchorInfo2, String str, Aweme aweme, EventParams3 eventParams3) {
        // Calling getClass() makes a null eventParams3 fail at once with NullPointerException,
        // before anything is written.
        eventParams3.getClass();
        eventParams3.putSanitized("enter_from", str);
        eventParams3.putSanitized("enter_method", "title_panel_video_anchor");
        // A missing author or video id is written as an empty string rather than null, so these
        // keys get a value even when aweme is null.
        String authorUid = aweme != null ? AwemeExtKt.getAuthorUid(aweme) : null;
        if (authorUid == null) {
            authorUid = "";
        }
        eventParams3.putSanitized("author_id", authorUid);
        String aid = aweme != null ? aweme.getAid() : null;
        if (aid == null) {
            aid = "";
        }
        eventParams3.putSanitized("group_id", aid);
        eventParams3.putSanitized("music_id", AwemeUtils3.getMusicId(aweme));
        eventParams3.putSanitized("main_anchor_id", anchorInfo2.getAnchorKind().mainAnchorId());
        eventParams3.putSanitized("main_anchor_name", anchorInfo2.getAnchorKind().mainAnchorName());
        eventParams3.putSanitized("main_anchor_type", anchorInfo2.getAnchorKind().mainAnchorType());
        // The anchor_* keys repeat the main anchor's id, name and type, since only the main anchor
        // is logged here.
        eventParams3.putSanitized("anchor_id", anchorInfo2.getAnchorKind().mainAnchorId());
        eventParams3.putSanitized("anchor_name", anchorInfo2.getAnchorKind().mainAnchorName());
        eventParams3.putSanitized("anchor_type", anchorInfo2.getAnchorKind().mainAnchorType());
        eventParams3.putSanitized("request_id", aweme != null ? aweme.getRequestId() : null);
        eventParams3.putSanitized("click_method", "click_anchor");
        // This is the field itself, not a copy, so HotFcpTracker's additions appear in both events
        // sent below.
        Map<String, String> params = eventParams3.params;
        HotFcpTracker.instance.getClass();
        HotFcpTracker.fillParams(aweme, params);
        // A click sends two events with the identical map: the entrance click and entering the
        // detail view.
        EventLogger13.trackEventAll("multi_anchor_entrance_click", params);
        EventLogger13.trackEventAll("enter_multi_anchor_detail", params);
    }

    public static final void logEntranceShow(AnchorInfo5 anchorInfo2, String str, Aweme aweme, EventParams3 eventParams3) {
        // Fills exactly the same fields as logEntranceClick, click_method included, but sends only
        // the show event.
        eventParams3.getClass();
        eventParams3.putSanitized("enter_from", str);
        eventParams3.putSanitized("enter_method", "title_panel_video_anchor");
        String authorUid = aweme != null ? AwemeExtKt.getAuthorUid(aweme) : null;
        if (authorUid == null) {
            authorUid = "";
        }
        eventParams3.putSanitized("author_id", authorUid);
        String aid = aweme != null ? aweme.getAid() : null;
        if (aid == null) {
            aid = "";
        }
        eventParams3.putSanitized("group_id", aid);
        eventParams3.putSanitized("music_id", AwemeUtils3.getMusicId(aweme));
        eventParams3.putSanitized("main_anchor_id", anchorInfo2.getAnchorKind().mainAnchorId());
        eventParams3.putSanitized("main_anchor_name", anchorInfo2.getAnchorKind().mainAnchorName());
        eventParams3.putSanitized("main_anchor_type", anchorInfo2.getAnchorKind().mainAnchorType());
        eventParams3.putSanitized("anchor_id", anchorInfo2.getAnchorKind().mainAnchorId());
        eventParams3.putSanitized("anchor_name", anchorInfo2.getAnchorKind().mainAnchorName());
        eventParams3.putSanitized("anchor_type", anchorInfo2.getAnchorKind().mainAnchorType());
        eventParams3.putSanitized("request_id", aweme != null ? aweme.getRequestId() : null);
        eventParams3.putSanitized("click_method", "click_anchor");
        Map<String, String> params = eventParams3.params;
        HotFcpTracker.instance.getClass();
        HotFcpTracker.fillParams(aweme, params);
        EventLogger13.trackEventAll("multi_anchor_entrance_show", params);
    }
}
