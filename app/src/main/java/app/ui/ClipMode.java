/*
 * Picks whether rounded masking paints an overlay color outside the shape or clips the canvas.
 */
package app.ui;

public enum ClipMode {
    OVERLAY_COLOR,
    CLIPPING
}
