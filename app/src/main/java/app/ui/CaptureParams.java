/*
 * Holds mutable camera capture settings, with defaults of 720x1280, 30 fps, a 7 fps minimum and
 * facing value 1, and compares, hashes and prints them as a value over all five fields.
 */
package app.ui;

public final class CaptureParams {
    public int width = 720;
    public int height = 1280;
    public int minFps = 7;
    public int fps = 30;
    public int cameraFacing = 1;

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof CaptureParams)) {
            return false;
        }
        CaptureParams o = (CaptureParams)other;
        // Compares the same five fields that hashCode folds in, so equal instances always hash
        // alike; subclasses cannot break this because the class is final.
        return this.width == o.width && this.height == o.height && this.minFps == o.minFps && this.fps == o.fps && this.cameraFacing == o.cameraFacing;
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier fold in field order, where int overflow just wraps; for the
        // defaults the first step gives 31*720+1280 = 23600.
        int n = this.width;
        n = 31 * n + this.height;
        n = 31 * n + this.minFps;
        n = 31 * n + this.fps;
        return 31 * n + this.cameraFacing;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain()
                .append("CaptureParams(width=").append(this.width).append(", height=").append(this.height).append(", minFps=").append(this.minFps)
                .append(", fps=").append(this.fps).append(", cameraFacing=").append(this.cameraFacing).append(')'));
    }
}
