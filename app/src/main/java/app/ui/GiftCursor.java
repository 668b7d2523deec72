/*
 * Holds two mutable int bounds, start and end, both starting at zero.
 */
package app.ui;

public final class GiftCursor {
    public int end;
    public int start;
}
