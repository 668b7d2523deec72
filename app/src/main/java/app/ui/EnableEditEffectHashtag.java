package app.ui;

/**
 * Caches enable_edit_effect_hashtag as a boolean at class initialization.
 */
public final class EnableEditEffectHashtag {
    public final static boolean enabled;

    static {
        enabled = SettingsManager2.getPrimaryProvider().getBool(31744, "enable_edit_effect_hashtag", true, false);
    }
}
