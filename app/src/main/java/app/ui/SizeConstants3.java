/*
 * Exposes one shared static two-element int array holding 15 and 24.
 */
package app.ui;

public final class SizeConstants3 {
    public static final int[] sizes = new int[]{15, 24};
}
