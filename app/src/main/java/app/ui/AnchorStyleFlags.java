/*
 * Holds one public integer constant, defaultValue, equal to zero.
 */
package app.ui;

public final class AnchorStyleFlags {
    public static final int defaultValue = 0;
}
