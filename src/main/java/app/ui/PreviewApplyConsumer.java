/*
 * Handles the apply result for a preview board. False reports failure to the preview state's
 * callback. True renders previewBoard and leaves the success report to PreviewResultLambda. Unlike
 * BoardApplyConsumer, no performance metrics are recorded.
 */
package app.ui;

/**
 * apply容器render预览，渲染返回处理
 */
public final class PreviewApplyConsumer<T> implements Consumer2 {
    public final PreviewBoardState presenter;
    public final BoardDisplayView boardView;

    public PreviewApplyConsumer(PreviewBoardState activeBoard, BoardDisplayView view) {
        this.presenter = activeBoard;
        this.boardView = view;
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("BoardsDisplayView@e00c.renderPreviewBoard$1");
        boolean ready = ((Boolean) o).booleanValue();
        if (!ready) {
            this.presenter.callback.invoke(Boolean.FALSE);
        } else {
            BoardLogger.logBoardInfo("V2BoardItemsContainer", "renderBoardAfterApply");
            // Renders previewBoard rather than an active board; the outcome reaches the callback
            // only through PreviewResultLambda.
            boardView.renderBoards(this.presenter.previewBoard, false, new PreviewResultLambda(presenter));
        }
        TraceLogger.end("BoardsDisplayView@e00c.renderPreviewBoard$1");
    }
}
