/*
 * Builds the count_down event from a ShortVideoContext (creation id, shoot way, draft id, shoot
 * tab name, and video_shoot_page for enter_from and shoot_page) and sends it with
 * EventTracker.trackEventAll; the method is static, so INSTANCE is not needed to call it.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

public final class CountdownLogger {

    public static final CountdownLogger INSTANCE = new CountdownLogger();

    public static void countdown(ShortVideoContext shortVideoContext) {
        EventParams eventParams = new EventParams();
        eventParams.putString("creation_id", shortVideoContext.getCreationId());
        eventParams.putString("shoot_way", shortVideoContext.shootWay);
        // draft_id is sent even when it is 0, unlike in logEditSpeed.
        eventParams.putInt(shortVideoContext.draftId, "draft_id");
        eventParams.putString("enter_from", "video_shoot_page");
        eventParams.putString("shoot_page", "video_shoot_page");
        eventParams.putString("shoot_tab_name", shortVideoContext.getShootTabName());
        EventTracker.trackEventAll("count_down", eventParams.params);
    }
}
