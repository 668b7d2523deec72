/*
 * Holds a single int constant, DEFAULT_CODE, fixed at zero.
 */
package app.ui;

public final class DefaultValues2 {
    public static final int DEFAULT_CODE = 0;

}
