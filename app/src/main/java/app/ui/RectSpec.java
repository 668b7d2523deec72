package app.ui;

public final class RectSpec {
    public static final int ZERO = 0;
    public final int height;
    public final int left;
    public final int top;
    public final int width;

    /**
     * Holds origin plus size, matching what RectSpecFactory.fromRect passes.
     */
    public RectSpec(int i, int i2, int i3, int i4) {
        this.left = i;
        this.top = i2;
        this.width = i3;
        this.height = i4;
    }
}
