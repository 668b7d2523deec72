package app.ui;

/**
 * Process-wide static flags; both start false until something sets them.
 */
public final class FlagHolder {
    public static boolean enabledSecond = false;
    public static boolean enabledFirst = false;
}
