/*
 * Holds one int constant, DEFAULT_CODE, whose value is zero.
 */
package app.ui;

public final class ClickCodes {
    public static final int DEFAULT_CODE = 0;

}
