/*
 * Holds a single int constant, DEFAULT, fixed at zero.
 */
package app.ui;

public final class FlagConstants2 {
    public static final int DEFAULT = 0;
}
