/*
 * Holds one int constant, DEFAULT_VALUE, which is zero.
 */
package app.ui;

public final class TagConstants {
    public static final int DEFAULT_VALUE = 0;
}
