package app.ui;

public final class MaskRegion {
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    /**
     * Arguments are in left, top, right, bottom order; no bounds check is made.
     */
    public MaskRegion(int i, int i2, int i3, int i4) {
        this.left = i;
        this.top = i2;
        this.right = i3;
        this.bottom = i4;
    }
}
