/*
 * Singleton logging category named "Live"; the live listeners pass INSTANCE to ToolsLog.info.
 */
package app.ui;

public final class LiveTrace extends LogTag12 {
    public static final LiveTrace INSTANCE = new LiveTrace();

    public LiveTrace() {
        super("Live", null);
    }
}
