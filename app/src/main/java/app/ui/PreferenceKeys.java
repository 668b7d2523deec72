/*
 * Holds two mutable static key strings, null until something assigns them.
 */
package app.ui;

public final class PreferenceKeys {
    public static String keyPrimary;

    public static String keySecondary;
}
