package app.ui;

public final class PhotoModeInsets {
    public final int bottom;
    public final int gap;
    public final int left;
    public final int right;
    public final int top;

    /**
     * Argument order is left, top, right, bottom, gap, which differs from the field order.
     */
    public PhotoModeInsets(int i, int i2, int i3, int i4, int i5) {
        this.left = i;
        this.top = i2;
        this.right = i3;
        this.bottom = i4;
        this.gap = i5;
    }
}
