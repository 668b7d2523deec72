package app.ui;

/**
 * Caches editing_effect_enable_anchor as a boolean when the class initializes; later provider
 * changes are ignored.
 */
public final class EditingEffectEnableAnchor {
    public final static boolean enabled;

    static {
        boolean enabled1 = EditingEffectEnableAnchor.enabled;
        enabled = SettingsManager2.getPrimaryProvider().getBool(31744, "editing_effect_enable_anchor", true, false);
    }
}
