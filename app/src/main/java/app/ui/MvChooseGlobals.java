/*
 * Process-wide mutable counts and mode flags for media choosing. Each one starts at 0 or false
 * until some caller assigns it.
 */
package app.ui;

public final class MvChooseGlobals {
    public static final MvChooseGlobals INSTANCE = new MvChooseGlobals();

    public static int defaultCount;
    public static int minCount;
    public static int maxCount;
    public static int pageSize;
    public static boolean isSoundSyncEnabled;
    public static boolean isUgcEnabled;
}
