/*
 * Mutable rectangle edges held as ints, all zero until assigned.
 */
package app.ui;

public final class RectBounds {
    public int bottom;
    public int left;
    public int right;
    public int top;
}
