/*
 * Mutable box for a single int, read and written in place.
 */
package app.ui;

public final class MutableIntHolder {
    public static final int ZERO = 0;
    public int value;
}
