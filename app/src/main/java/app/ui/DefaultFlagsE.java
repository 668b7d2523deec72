/*
 * Holds a single public integer constant, FLAG, fixed at zero.
 */
package app.ui;

public final class DefaultFlagsE {
    public static final int FLAG = 0;
}
