/*
 * Another single compile-time integer constant, also zero and inlined by callers.
 */
package app.ui;

public final class DefaultFlagB {
    public static final int defaultValue = 0;
}
