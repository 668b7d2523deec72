/*
 * Keeps two mutable static values, an int index and a string key, shared process-wide.
 */
package app.ui;

public final class SoundPageConfig {
    public static int cachedIndex;
    public static String cachedKey = "";
}
