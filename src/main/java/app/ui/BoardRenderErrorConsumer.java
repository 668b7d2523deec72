/*
 * Handles a failure while rendering an active board. It reports false to the board's callback,
 * closes the edit stage as "effect", and reports error code -4001 with the throwable's text. It
 * then publishes the preview-render-done event on the view's data channel.
 */
package app.ui;

import com.bytedance.android.live.PreviewBoardRenderDoneEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

/**
 * 绘制异常回调
 */
public final class BoardRenderErrorConsumer<T> implements Consumer2 {
    public final ActiveBoardState renderer;
    public final BoardDisplayView boardView;

    public BoardRenderErrorConsumer(ActiveBoardState activeBoard, BoardDisplayView view) {
        this.renderer = activeBoard;
        this.boardView = view;
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("BoardsDisplayView@e00c.renderBoard$2");
        Throwable error = (Throwable) o;
        this.renderer.callback.invoke(Boolean.FALSE);
        BoardPerformanceTracker.recordEditStage();
        BoardPerformanceTracker.finishEdit("effect");
        // A null throwable is reported with a null message instead of failing on toString.
        BoardPerformanceTracker.INSTANCE.reportError(-4001, error != null ? error.toString() : null);
        DataChannel dataChannel = boardView.getDataChannel();
        // The view may have no data channel; then the done event is not published.
        if (dataChannel != null) {
            dataChannel.put(PreviewBoardRenderDoneEvent.class, Boolean.TRUE);
        }
        TraceLogger.end("BoardsDisplayView@e00c.renderBoard$2");
    }
}
