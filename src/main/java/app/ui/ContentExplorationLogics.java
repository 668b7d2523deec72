/*
 * Defines the content exploration video watching button click event once at class load, with no
 * extra parameters, and exposes a shared instance.
 */
package app.ui;

public final class ContentExplorationLogics extends AdSettingBase {
    public static final ContentExplorationLogics INSTANCE = new ContentExplorationLogics();
    public static final AdLogType videoWatchingButtonClick;

    static {
        videoWatchingButtonClick = EventBase2.define("user_draw_video", "content_exploration_video_watching_button_click", "ent_content_exploration", new EventParam5[0]);
    }
}
