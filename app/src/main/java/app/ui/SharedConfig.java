/*
 * Holds two static fields: cachedIndex starting at -1 and cachedName starting null.
 */
package app.ui;

public final class SharedConfig {
    public static int cachedIndex = -1;
    public static String cachedName;
}
