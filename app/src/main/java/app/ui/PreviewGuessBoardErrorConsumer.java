/*
 * Logs the throwable as a countdown error under the PreviewGameGuessBoardManager tag, inside a
 * trace pair labelled for the preview status change.
 */
package app.ui;

public final class PreviewGuessBoardErrorConsumer<T> implements Consumer2 {
    public static final PreviewGuessBoardErrorConsumer INSTANCE = new PreviewGuessBoardErrorConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("PreviewGameLiveGuessBoardManager@613d.handleStatusChange$2");
        LiveLogger.e("PreviewGameGuessBoardManager", "countdown error", (Throwable) obj);
        TraceLogger.end("PreviewGameLiveGuessBoardManager@613d.handleStatusChange$2");
    }
}
