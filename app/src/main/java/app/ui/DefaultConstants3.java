/*
 * Holds one public static final int constant, DEFAULT_VALUE, whose value is zero.
 */
package app.ui;

public final class DefaultConstants3 {
    public static final int DEFAULT_VALUE = 0;
}
