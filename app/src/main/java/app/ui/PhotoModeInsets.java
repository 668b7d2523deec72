/*
 * Immutable value holding four edge insets and a gap, returned per item by
 * PhotoModeView3.getItemInsets.
 */
package app.ui;

public final class PhotoModeInsets {
    public final int bottom;
    public final int gap;
    public final int left;
    public final int right;
    public final int top;

    /**
     * Arguments arrive as left, top, right, bottom, gap, which differs from the order the fields
     * are declared in.
     */
    public PhotoModeInsets(int left, int top, int right, int bottom, int gap) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.gap = gap;
    }
}
