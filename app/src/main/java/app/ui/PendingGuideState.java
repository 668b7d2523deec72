/*
 * Shared static guide state; flushPending preloads pendingKey with pendingValue through
 * LynxPreloader only if both are non-empty, then empties pendingKey.
 */
package app.ui;

public final class PendingGuideState {
    public static boolean checking = false;
    public static String pendingKey = "";
    public static String pendingValue = "";

    public static final void flushPending() {
        if (pendingKey.length() > 0 && pendingValue.length() > 0) {
            LynxPreloader.preload(pendingKey, pendingValue);
        }
        pendingKey = "";
    }

}
