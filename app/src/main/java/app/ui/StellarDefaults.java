/*
 * Holds two mutable static strings, both initialized to empty strings.
 */
package app.ui;

public final class StellarDefaults{
   public static String fallback = "";
   public static String value = "";
}
