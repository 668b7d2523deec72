/*
 * Holds one int constant, DEFAULT_FLAG, whose value is zero.
 */
package app.ui;

public final class Constants14 {
    public static final int DEFAULT_FLAG = 0;
}
