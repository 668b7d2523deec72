/*
 * Queries the primary settings provider on every isEnabled call; no value is cached, unlike the
 * lazy holders.
 */
package app.ui;

public final class CreativeEffectInsertAtHeadGate {
    public static final boolean isEnabled() {
        return SettingsManager2.getPrimaryProvider().getBoolean(
                31744,
                "creative_tools_effect_download_insert_at_head",
                true,
                false
        );
    }
}
