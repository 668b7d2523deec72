/*
 * Exposes caption_prefetch_cold_start_init as a boolean that is read once, when the class
 * initializes.
 */
package app.ui;

public final class CaptionPrefetchColdStartInit {

    public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "caption_prefetch_cold_start_init", true, false);
}
