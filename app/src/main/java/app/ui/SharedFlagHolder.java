package app.ui;

/**
 * Holder for a shared, nullable flag.
 */
public final class SharedFlagHolder {
    /**
     * Starts null. Unboxing it before anything assigns it throws NullPointerException.
     */
    public static Boolean sharedFlag;
}
