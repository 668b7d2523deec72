/*
 * Returns the canvas music default integer, passing the public constant canvasMusicDefaultFallback
 * (0) alongside the key on every read.
 */
package app.ui;

public final class StudioCreationCanvasMusicFlag {
    public static final int canvasMusicDefaultFallback = 0;

    public static final int getStudioCreationCanvasMusicDefaultValue() {
        return SettingsManager2.getPrimaryProvider().getInt(
                31744,
                canvasMusicDefaultFallback,
                "studio_creation_canvas_music_default",
                true
        );
    }
}
