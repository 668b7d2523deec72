/*
 * Caches the "mediabox_cover_low_memory_exp" boolean once, at class initialization.
 */
package app.ui;

public final class MediaboxCoverLowMemoryExp {
   public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "mediabox_cover_low_memory_exp", true, false);
}
