/*
 * Carries width, height, margin and alpha as four final integers, assigned once by the constructor
 * and never checked.
 */
package app.ui;

public final class IconLayoutSpec {
    public final int width;
    public final int height;
    public final int margin;
    public final int alpha;

    public IconLayoutSpec(int width, int height, int margin, int alpha) {
        this.width = width;
        this.height = height;
        this.margin = margin;
        this.alpha = alpha;
    }
}
