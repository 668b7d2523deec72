/*
 * Holds mediabox_cover_cold_start_init as a boolean fixed at class initialization.
 */
package app.ui;

public final class MediaboxCoverColdStartInit {

    public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "mediabox_cover_cold_start_init", true, false);
}
