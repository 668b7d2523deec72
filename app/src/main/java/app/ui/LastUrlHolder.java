/*
 * Holds one public, mutable static string that any code in the process can read or overwrite.
 */
package app.ui;

public final class LastUrlHolder {

    public static String lastUrl = "";
}
