package app.ui;

public final class DescLayoutInfo {
    public final boolean ellipsized;
    public final int height;
    public final int width;

    /**
     * The argument order is height, then width, then ellipsized.
     */
    public DescLayoutInfo(int i, int i2, boolean z) {
        this.height = i;
        this.width = i2;
        this.ellipsized = z;
    }
}
