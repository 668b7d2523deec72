package app.ui;

/**
 * The view holder that the list built last, by class name, kept for a crash report to name. Each
 * name of the fields is one value.
 */
public final class CrashContext {
    public static volatile String holderClassName;
    public static volatile String holderName;
    public static volatile String lastHolderName;
    public static volatile String lastViewHolderName;
    public static volatile String lastHolderClass;
    public static volatile String lastHolderClassName;
    public static volatile String viewHolderName;
    public static volatile String viewHolderClassName;
    public static volatile String tag;
    public static volatile String lastViewHolderClass;

    private CrashContext() {
    }
}
