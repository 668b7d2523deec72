/*
 * Holds one compile-time int constant, which equals zero.
 */
package app.ui;

public final class LayoutConstants5 {
    public static final int DEFAULT_VALUE = 0;
}
