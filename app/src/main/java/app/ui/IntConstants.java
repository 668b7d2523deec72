/*
 * Holds a single named integer constant equal to zero.
 */
package app.ui;

public final class IntConstants {
    public static final int ZERO = 0;
}
