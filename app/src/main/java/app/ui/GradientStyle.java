/*
 * Mutable gradient settings (colors, stops and progress) for a width and height that are fixed at
 * construction.
 */
package app.ui;

public final class GradientStyle {
    public int[] gradientColors;
    public final float height;
    public float progress;
    public int[] stops;
    public final float width;

    public GradientStyle(float width, float height) {
        this.width = width;
        this.height = height;
        // Stops start as a single 0, and gradientColors starts as null.
        this.stops = new int[]{0};
    }
}
