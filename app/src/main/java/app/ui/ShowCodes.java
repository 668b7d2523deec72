/*
 * Holds one int constant, DEFAULT_CODE, whose value is zero.
 */
package app.ui;

public final class ShowCodes {
    public static final int DEFAULT_CODE = 0;

}
