/*
 * Holds four immutable integers named width, height, margin and alpha, fixed at construction with
 * no range checks.
 */
package app.ui;

public final class BadgeSizePreset {
    public final int width;
    public final int height;
    public final int margin;
    public final int alpha;

    public BadgeSizePreset(int width, int height, int margin, int alpha) {
        this.width = width;
        this.height = height;
        this.margin = margin;
        this.alpha = alpha;
    }
}
