/*
 * Reads the feed_bottom_button_priority_settings set once, during class initialization, with
 * ChildLoader.defaultPriority as the fallback. priority keeps that value afterwards.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import java.util.Set;

public final class BottomButtonPriority {
    public static final Set<String> defaultPriority;
    public static final Set<String> priority;

    static {
        defaultPriority = ChildLoader.defaultPriority;
        Set<String> settings = (Set<String>) SettingsManager.LIZLLL().LJIIIIZZ("feed_bottom_button_priority_settings", Set.class, defaultPriority);
        priority = settings;
    }
}
