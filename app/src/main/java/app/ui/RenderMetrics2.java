package app.ui;

/**
 * Mutable box of six int edges and sizes, all zero after construction and not kept consistent with
 * each other.
 */
public final class RenderMetrics2 {
    public int bottom;
    public int height;
    public int left;
    public int right;
    public int top;
    public int width;

    public RenderMetrics2() {
        this.left = 0;
        this.top = 0;
        this.right = 0;
        this.bottom = 0;
        this.width = 0;
        this.height = 0;
    }
}
