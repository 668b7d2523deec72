/*
 * Holds a single int constant, DEFAULT, fixed at zero.
 */
package app.ui;

public final class FlagConstantsB {
    public static final int DEFAULT = 0;
}
