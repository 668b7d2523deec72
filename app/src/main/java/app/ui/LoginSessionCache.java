/*
 * Three process-wide mutable string slots; this class itself never reads or writes them.
 */
package app.ui;

public final class LoginSessionCache {

    public static String cachedString1;

    public static String cachedString2;

    public static String cachedString3;
}
