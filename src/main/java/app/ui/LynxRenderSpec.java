/*
 * Copies a layout info's size, mode, scale, timing, mask and loop settings into a spec. zIndex and
 * enabled stay mutable; the other fields are fixed.
 */
package app.ui;

public final class LynxRenderSpec {
    public final long durationMs;
    public boolean enabled;
    public final int height;
    public final boolean looping;
    public final int mode;
    public final float scale;
    public final long timeoutMs;
    public final int width;
    public int zIndex;

    public LynxRenderSpec(RenderLayoutInfo renderLayoutInfo) {
        // zIndex takes outputWidth, and timeoutMs and durationMs take the layout's start and end
        // times, exactly as assigned here.
        this.zIndex = renderLayoutInfo.outputWidth;
        this.width = renderLayoutInfo.width;
        this.height = renderLayoutInfo.height;
        this.mode = renderLayoutInfo.mode;
        this.scale = renderLayoutInfo.scale;
        this.timeoutMs = renderLayoutInfo.startTimeMs;
        this.durationMs = renderLayoutInfo.endTimeMs;
        this.enabled = renderLayoutInfo.isMasked;
        this.looping = renderLayoutInfo.looping;
    }
}
