/*
 * Immutable spacing and divider settings for one item, which ShowcaseItemDecoration reads from a
 * view tag to size offsets and draw rectangles.
 */
package app.ui;

public final class ItemDecorationStyle {
    public final int spacingTop;
    public final int spacingRight;
    public final int spacingLeft;
    public final int gravity;
    public final int edge;
    public final int thickness;
    public final boolean hasBottomLine;
    public final int inset;
    public final boolean hasTopLine;

    /**
     * Mask 511 sets all nine bits (1 through 256), so every field takes its default: zero spacing
     * and inset, no lines, gravity and edge 80, and thickness 1.
     */
    public ItemDecorationStyle() {
        this(0, 0, 0, 0, false, 0, false, 511);
    }

    // Each set bit of defaultsMask replaces the matching value with its default.
    public ItemDecorationStyle(int top, int right, int left, int edge, boolean bottomLine, int inset, boolean topLine, int defaultsMask) {
        top = (defaultsMask & 1) != 0 ? 0 : top;
        right = (defaultsMask & 2) != 0 ? 0 : right;
        left = (defaultsMask & 4) != 0 ? 0 : left;
        // Gravity and thickness have no parameters of their own: bit 8 picks gravity 80 or 0, and
        // bit 32 picks thickness 1 or 0, so mask 0 yields gravity 0 and thickness 0.
        int gravity = (defaultsMask & 8) != 0 ? 80 : 0;
        edge = (defaultsMask & 16) != 0 ? 80 : edge;
        int thickness = (defaultsMask & 32) != 0 ? 1 : 0;
        bottomLine = (defaultsMask & 64) != 0 ? false : bottomLine;
        inset = (defaultsMask & 128) != 0 ? 0 : inset;
        topLine = (defaultsMask & 256) != 0 ? false : topLine;
        this.spacingTop = top;
        this.spacingRight = right;
        this.spacingLeft = left;
        this.gravity = gravity;
        this.edge = edge;
        this.thickness = thickness;
        this.hasBottomLine = bottomLine;
        this.inset = inset;
        this.hasTopLine = topLine;
    }
}
