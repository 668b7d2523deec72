/*
 * Copies preview canvas dimensions into shared static state.
 */
package app.ui;

import dmt.av.video.VEPreviewParams;

public final class PreviewCanvasHelper {
    public static final int DEFAULT = 0;

    public static final void applyCanvasSize(VEPreviewParams params) {
        if (params == null) {
            // Null params leave the previously stored width and height untouched.
            return;
        }
        CanvasSizeState.width = params.getCanvasWidth();
        CanvasSizeState.height = params.getCanvasHeight();
    }
}
