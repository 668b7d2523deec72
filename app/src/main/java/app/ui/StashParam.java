/*
 * Bundles a fixed width, height, minimum and target frame rate with one mutable flag, and prints
 * all five values through toString.
 */
package app.ui;

public final class StashParam {
    public final int width;
    public final int height;
    public final int minFps;
    public final int fps;
    /**
     * The only field that can change after construction; it starts false because the constructor
     * never sets it.
     */
    public boolean forceUseInputSize;

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("StashParam{width=").append(this.width).append(", height=").append(this.height).append(", minFps=").append(this.minFps).append(", fps=").append(this.fps).append(", forceUseInputSize=").append(this.forceUseInputSize).append('}'));
    }

    public StashParam(int width, int height, int minFps, int fps) {
        this.width = width;
        this.height = height;
        this.minFps = minFps;
        this.fps = fps;
    }
}
