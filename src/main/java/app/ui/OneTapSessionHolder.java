/*
 * Holds one static, mutable AuthLauncher, read and set by any caller.
 */
package app.ui;

public final class OneTapSessionHolder {
    public static AuthLauncher instance;
}
