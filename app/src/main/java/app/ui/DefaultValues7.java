/*
 * Holds one integer constant, DEFAULT_VALUE, fixed at zero.
 */
package app.ui;

public final class DefaultValues7 {
    public static final int DEFAULT_VALUE = 0;
}
