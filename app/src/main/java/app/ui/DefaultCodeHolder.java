/*
 * Holds a single integer constant, zero, shared as a default value.
 */
package app.ui;

public final class DefaultCodeHolder {
    public static final int DEFAULT_VALUE = 0;
}
