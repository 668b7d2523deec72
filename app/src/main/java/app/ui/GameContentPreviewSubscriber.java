/*
 * Shared no-op consumer: each accept call ignores its argument and only opens and closes one trace
 * section under a fixed label.
 */
package app.ui;

public final class GameContentPreviewSubscriber<T> implements Consumer2 {
    public static final GameContentPreviewSubscriber INSTANCE = new GameContentPreviewSubscriber<>();

    @Override // app.ui.Consumer2
    public final void accept(Object obj) {
        TraceLogger.begin("PreviewGameContentHelper@6577.init$2$2");
        TraceLogger.end("PreviewGameContentHelper@6577.init$2$2");
    }
}
