/*
 * Mutable holder of draw values: alpha starting at 255, x and y scale at 1, translation and
 * rotation at 0.
 */
package app.ui;

public final class AlphaState {
    public int alpha = 255;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float translation = 0f;
    public float rotation = 0f;
}
