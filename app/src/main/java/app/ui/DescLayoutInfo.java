/*
 * Immutable value holding a measured description layout's height, width and whether its text was
 * ellipsized.
 */
package app.ui;

public final class DescLayoutInfo {
    public final boolean ellipsized;
    public final int height;
    public final int width;

    public DescLayoutInfo(int height, int width, boolean ellipsized) {
        this.height = height;
        this.width = width;
        this.ellipsized = ellipsized;
    }
}
