package app.ui;

public final class FlagHolder {
    public static final FlagHolder INSTANCE = new FlagHolder();
    /**
     * enabled is static, starts false, and is not held by INSTANCE.
     */
    public static boolean enabled;

    /**
     * Process-wide static flags; both start false until something sets them.
     */
    public static boolean enabledSecond = false;
    public static boolean enabledFirst = false;
}
