/*
 * Mutable holder for the four float edges of a rectangle, each starting at 0.
 */
package app.ui;

public final class FloatRect {
    public float left;
    public float top;
    public float right;
    public float bottom;
}
