/*
 * Stores width, height, margin and alpha as final integers set in the constructor, without any
 * validation.
 */
package app.ui;

public final class IconSizeSpec {
    public final int width;
    public final int height;
    public final int margin;
    public final int alpha;

    public IconSizeSpec(int width, int height, int margin, int alpha) {
        this.width = width;
        this.height = height;
        this.margin = margin;
        this.alpha = alpha;
    }
}
