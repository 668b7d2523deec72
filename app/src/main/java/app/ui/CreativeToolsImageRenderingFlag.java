/*
 * Reads the creative tools details page image rendering switch on each call, and initializing the
 * class also constructs one instance of it.
 */
package app.ui;

public final class CreativeToolsImageRenderingFlag {
    static {
        new CreativeToolsImageRenderingFlag();
    }

    public static final boolean isCreativeToolsDetailsPageImageRenderingEnabled() {
        return SettingsManager2.getPrimaryProvider().getBoolean(
                31744,
                "creative_tools_details_page_image_rendering_settings",
                true,
                false
        );
    }
}
