/*
 * Decides from a numeric setting whether canvas-to-single-image is on.
 */
package app.ui;

public final class CanvasToSingleImageConfig {
    public static final boolean isCanvasToSingleImageEnabled() {
        // Values 1 and 2 both enable it; 0 and any other value disable it.
        return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "studio_canvas_to_single_image", true) == 1 ||
                SettingsManager2.getPrimaryProvider().getInt(31744, 0, "studio_canvas_to_single_image", true) == 2;
    }

    public static final int defaultMode = 0;
}
