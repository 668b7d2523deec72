/*
 * Mutable holder of output size, masking, looping, timing, offset and scale for a render; the
 * constructor sets both time bounds to -1 instead of zero.
 */
package app.ui;

public final class RenderLayoutInfo {
    public boolean isMasked;
    public int outputWidth;
    public int outputHeight;
    public boolean isLooping;
    public long startTimeMs;
    public long endTimeMs;
    public int offsetX;
    public int offsetY;
    public float scale;

    public RenderLayoutInfo() {
        this.startTimeMs = -1L;
        this.endTimeMs = -1L;
    }
}
