/*
 * Holds one compile-time int constant whose value is zero.
 */
package app.ui;

public final class Constants5 {
    public static final int DEFAULT_VALUE = 0;
}
