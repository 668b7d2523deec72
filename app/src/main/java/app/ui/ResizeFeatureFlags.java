/*
 * Reads the image-upload filtering and resizing boolean from the primary settings provider.
 */
package app.ui;

public final class ResizeFeatureFlags {
    public static final boolean isResizeEnabled() {
        return SettingsManager2.getPrimaryProvider().getBoolean(
                31744,
                "creative_tools_images_upload_filtering_resizing_enabled",
                true,
                false);
    }
}
