/*
 * Keeps the bar coloring of ColoredBarStyle and sets cutout mode 1, the platform's short-edges
 * mode.
 */
package app.ui;

import android.view.Window;

public class CutoutAwareStyle extends ColoredBarStyle {
    @Override
    public void applyCutout(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = 1;
    }
}
