package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import java.util.LinkedHashSet;
import java.util.Set;

public final class FeedBottomButtonSettings {

    public static final Set<String> DEFAULT_VALUE;

    public static final Set<String> NOT_REVERSE_SETTINGS;

    public FeedBottomButtonSettings() {
    }

    static {
        Set<String> set = new LinkedHashSet<>();
        // The fallback set is public and mutable; adding to it changes the default.
        DEFAULT_VALUE = set;
        // Falls back to the empty default set when the setting is absent
        Object value = SettingsManager.LIZLLL().LJIIIIZZ("feed_bottom_button_not_reverse_settings", Set.class, set);
        // Read once at class initialization; later setting updates do not reach this field.
        NOT_REVERSE_SETTINGS = (Set) value;
    }
}
