/*
 * Reports one multi_anchor_filter event: it packs the post id and type, the anchor type, the
 * message and show as 1 or 0, then passes the map to EventTracker43.trackEventAll.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AnchorFilterEventReporter {
    public static void reportMultiAnchorFilter(Aweme aweme, String anchorType, String msg, boolean show) {
        EventParamsBuilder builder = new EventParamsBuilder();
        // A null aweme gives null group_id and aweme_type instead of throwing.
        builder.putSanitized("group_id", aweme != null ? aweme.getAid() : null);
        builder.putObject(aweme != null ? Integer.valueOf(aweme.getAwemeType()) : null, "aweme_type");
        builder.putSanitized("anchor_type", anchorType);
        builder.putInt(show ? 1 : 0, "show");
        builder.putSanitized("msg", msg);
        EventTracker43.trackEventAll("multi_anchor_filter", builder.params);
    }
}
