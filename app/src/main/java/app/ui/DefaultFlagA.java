/*
 * Holds one compile-time integer constant of zero, which callers inline when compiled.
 */
package app.ui;

public final class DefaultFlagA {
    public static final int defaultValue = 0;
}
