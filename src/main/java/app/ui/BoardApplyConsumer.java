/*
 * Handles the boolean result of applying an active board. False reports failure straight to the
 * board's callback. True renders the board into the view, records the edit stage and, when a
 * metrics session exists, stamps the apply-finish time and reports apply performance. The final
 * success callback comes later through BoardRenderResultLambda, once rendering itself reports
 * true.
 */
package app.ui;

/**
 * 绘制成功后回调
 */
public final class BoardApplyConsumer<T> implements Consumer2 {
    public final ActiveBoardState renderer;
    public final BoardDisplayView boardView;

    public BoardApplyConsumer(ActiveBoardState activeBoard, BoardDisplayView view) {
        this.renderer = activeBoard;
        this.boardView = view;
    }

    @Override
    public final void accept(Object o) {
        // Begin and end use the same label so the trace section pairs up around the whole
        // callback.
        TraceLogger.begin("BoardsDisplayView@e00c.renderBoard$1");
        boolean ready = ((Boolean) o).booleanValue();
        if (!ready) {
            this.renderer.callback.invoke(Boolean.FALSE);
        } else {
            BoardLogger.logBoardInfo("V2BoardItemsContainer", "renderBoardAfterApply");
            boardView.renderBoards(this.renderer.board, false, new BoardRenderResultLambda(this.renderer));
            BoardPerformanceTracker.recordEditStage();
            BoardApplyMetrics applyMetrics = BoardPerformanceTracker.applyMetrics;
            // Apply metrics are optional; with none present, the timestamp and report are skipped.
            if (applyMetrics != null) {
                applyMetrics.boardApplyFinishedTs = System.currentTimeMillis();
                BoardPerformanceTracker.reportApplyPerf();
            }
        }
        TraceLogger.end("BoardsDisplayView@e00c.renderBoard$1");
    }
}
