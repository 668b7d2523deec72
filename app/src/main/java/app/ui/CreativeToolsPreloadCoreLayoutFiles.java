/*
 * Reads creative_tools_preload_core_layout_files fresh on every call, with no caching; it gates
 * the camera core layout preload value.
 */
package app.ui;

public final class CreativeToolsPreloadCoreLayoutFiles {
    public static final boolean isPreloadEnabled() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "creative_tools_preload_core_layout_files", true, false);
    }
}
