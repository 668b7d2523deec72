/*
 * Holds one public, mutable static string that starts empty and is shared by the package.
 */
package app.ui;

public final class CleanModeConstants {
    public static String defaultValue = "";
}
