/*
 * Holds one compile-time integer constant whose value is zero.
 */
package app.ui;

public final class DefaultValueHolder {
    public static final int defaultValue = 0;
}
