/*
 * Reduces player_feed_first_frame_callback_fast to a boolean in a static block that runs once.
 * Only exactly 1 sets it, so 2 gives false.
 */
package app.ui;

public final class PlayerFeedFirstFrameCallbackFast {

    public static final boolean enabled;

    static {
        enabled = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "player_feed_first_frame_callback_fast", true) == 1;
    }
}
