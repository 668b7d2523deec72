/*
 * Holds a single int constant, DEFAULT, fixed at zero.
 */
package app.ui;

public final class FlagConstantsC {
    public static final int DEFAULT = 0;
}
