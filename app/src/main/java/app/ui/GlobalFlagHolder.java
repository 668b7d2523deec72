/*
 * Static mutable flag shared by all callers, plus one instance created when the class loads.
 */
package app.ui;

public final class GlobalFlagHolder {
    public static boolean flag;
    public static final GlobalFlagHolder INSTANCE = new GlobalFlagHolder();
}
