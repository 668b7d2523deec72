/*
 * Opens a named Keva repository once, during class initialization, and exposes a zero default
 * flag.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class FooterTooltipConfig {
    public static final int DEFAULT_FLAG = 0;

    static {
        Keva.getRepo("audience_footer_in_story_camera_friends_publish_tooltip");
    }
}
