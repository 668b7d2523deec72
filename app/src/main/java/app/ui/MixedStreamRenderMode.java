/*
 * Lists the render modes for a mixed stream, each with a fixed integer code from 1 to 4 that
 * getValue returns.
 */
package app.ui;

public enum MixedStreamRenderMode {
    MIXED_STREAM_RENDER_MODE_HIDDEN(1),
    MIXED_STREAM_RENDER_MODE_FIT(2),
    MIXED_STREAM_RENDER_MODE_ADAPTIVE(3),
    MIXED_STREAM_RENDER_MODE_BOTTOM_CROP(4);
    
    public final int value;

    private MixedStreamRenderMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
