/*
 * Logs a preview render error and reports false to the preview state's callback; unlike
 * BoardRenderErrorConsumer, no error code or data channel event is sent.
 */
package app.ui;

/**
 * apply容器render预览，异常处理
 */
public final class PreviewErrorConsumer<T> implements Consumer2 {
    public final PreviewBoardState presenter;

    public PreviewErrorConsumer(PreviewBoardState activeBoard) {
        this.presenter = activeBoard;
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("BoardsDisplayView@e00c.renderPreviewBoard$2");
        // The cast means an argument that is not a Throwable throws before the callback runs.
        Logger.error("V2BoardItemsContainer", (Throwable) o);
        this.presenter.callback.invoke(Boolean.FALSE);
        TraceLogger.end("BoardsDisplayView@e00c.renderPreviewBoard$2");
    }
}
