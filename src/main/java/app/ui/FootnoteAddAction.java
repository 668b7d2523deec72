/*
 * Action that logs and opens a route for adding a footnote to the inherited aweme. Exposure and
 * click both log an event whose parameters come from buildEventParams. A click then builds the
 * add-footnote route from the video's ids, type, entry source and playback position, and opens it
 * through SmartRouter. The position is read from the current player only when PlayerManager2, its
 * player internal and its player info are all present.
 */
package app.ui;

import android.net.Uri;
import android.view.View;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.FootNoteInfo;

import java.util.Map;

public final class FootnoteAddAction extends BaseShareItem {
    /**
     * Passed to buildEventParams as its enterMethod, where a null source becomes "long_press".
     */
    public final String source;
    public final FeedActionParams params;

    public FootnoteAddAction(LongPressPanel longPressDialog, FeedActionParams actionParams, String source) {
        super(longPressDialog, actionParams);
        this.source = source;
        this.params = actionParams;
    }

    @Override
    public void onClick(View view) {
        String playTime;
        // The click event is logged before the route is built and opened.
        EventTracker32.logEvent("footnotes_action_add_note_button", buildEventParams(this.aweme, this.enterFrom, this.source));
        Uri.Builder appendQueryParameter = UriProtector.parse("aweme://roma_redirect/?spark_page=footnotes_add").buildUpon().appendQueryParameter("object_id", this.aweme != null ? this.aweme.getAid() : null).appendQueryParameter("object_type", String.valueOf(this.aweme != null ? Integer.valueOf(this.aweme.getAwemeType()) : null)).appendQueryParameter("type", "f_submit").appendQueryParameter("creator_id", this.aweme != null ? AwemeExtKt.getAuthorUid(this.aweme) : null).appendQueryParameter("enter_from", this.enterFrom).appendQueryParameter("enter_method", "long_press");
        PlayerManager playerManager = PlayerManager2.getCurrent();
        PlayerInternal playerInternal;
        AsyncPlayerInfo playerInfo;
        // If any link in the player chain is missing, play_time is empty; otherwise the position
        // is written in decimal, so 12345 gives "12345".
        if (playerManager == null || (playerInternal = playerManager.getPlayerInternal()) == null || (playerInfo = playerInternal.getPlayerInfo()) == null) {
            playTime = "";
        } else {
            playTime = Long.valueOf(playerInfo.getCurrentPosition()).toString();
        }
        String url = appendQueryParameter.appendQueryParameter("play_time", playTime).toString();
        SmartRouter.buildRoute(view.getContext(), url).open();
    }

    @Override
    public void onExpose() {
        EventTracker32.logEvent("footnotes_view_add_note_button", buildEventParams(this.aweme, this.enterFrom, this.source));
    }

    /**
     * Builds the tracking map used by onClick and onExpose. Unlike the route, a missing player
     * here gives play_time 0 rather than an empty value.
     */
    public static Map buildEventParams(Aweme aweme, String enterFrom, String enterMethod) {
        boolean hasFootnotes;
        // has_existing_footnotes is true when a banner exists, or failing that when pendingNum is
        // above zero. No banner with pendingNum 3 gives true; pendingNum 0 or null gives false.
        if (aweme == null || aweme.getFootNoteInfo() == null || aweme.getFootNoteInfo().getBanner() == null) {
            hasFootnotes = false;
            if (aweme != null) {
                FootNoteInfo footNoteInfo = aweme.getFootNoteInfo();
                if (footNoteInfo != null && footNoteInfo.getPendingNum() != null && footNoteInfo.getPendingNum().intValue() > 0) {
                    hasFootnotes = true;
                }
            }
        } else {
            hasFootnotes = true;
        }

        if (enterMethod == null) {
            enterMethod = "long_press";
        }
        PlayerManager playerManager = PlayerManager2.getCurrent();
        PlayerInternal playerInternal;
        AsyncPlayerInfo playerInfo;
        long playTime;

        if (playerManager != null && (playerInternal = playerManager.getPlayerInternal()) != null && (playerInfo = playerInternal.getPlayerInfo()) != null) {
            playTime = playerInfo.getCurrentPosition();
        } else {
            playTime = 0L;
        }

        EventMapBuilder builder = new EventMapBuilder();

        builder.appendParam("enter_from", enterFrom);
        builder.appendParam("enter_method", enterMethod);
        builder.appendParam("video_id", aweme != null ? aweme.getAid() : null);
        builder.appendParam("video_creator_id", aweme != null ? AwemeExtKt.getAuthorUid(aweme) : null);
        // appendValue, appendBoolean and appendLong take the value first and the key second,
        // unlike appendParam.
        builder.appendValue(aweme != null ? Integer.valueOf(aweme.getAwemeType()) : null, "item_type");
        builder.appendBoolean(hasFootnotes, "has_existing_footnotes");
        builder.appendLong(playTime, "play_time");

        return builder.map;
    }
}
