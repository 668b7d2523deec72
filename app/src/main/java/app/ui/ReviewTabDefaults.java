/*
 * Holds one public integer constant, zero, kept as a shared default value.
 */
package app.ui;

public final class ReviewTabDefaults {
    public static final int DEFAULT_VALUE = 0;
}
