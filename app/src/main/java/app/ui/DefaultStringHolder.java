/*
 * Holds one public static string that any code can read or replace.
 */
package app.ui;

public final class DefaultStringHolder {
    public static String currentValue = "";
}
