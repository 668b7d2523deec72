/*
 * Holds one integer constant, DEFAULT_FLAG, whose value is fixed at zero.
 */
package app.ui;

public final class MinisDefaultFlags {
    public static final int DEFAULT_FLAG = 0;
}
