/*
 * Holds a single int constant, defaultValue, set to zero.
 */
package app.ui;

public final class IntConstantsA2 {

    public static final int defaultValue = 0;

}
