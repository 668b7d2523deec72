/*
 * Observer for board add events: it makes the board visible, then adds the item at once or, when
 * the item carries a valid layout, queues it and restarts a 100 ms flush timer so a burst of
 * layout items is added together in layoutOrder.
 */
package app.ui;

import com.bytedance.android.livesdk.model.BoardItemLayout;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardAddEventHandler extends LambdaBase implements Function1 {
    public final LiveBoardsTipView board;

    public BoardAddEventHandler(LiveBoardsTipView board) {
        this.board = board;
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        BoardAddPayload item = (BoardAddPayload) value;
        LiveBoardsTipView board = this.board;
        LiveExtensions.setVisible(board);
        BoardItemLayout layout = item.layout;
        // A null layout, or one whose isValid is false, takes the immediate path in the else
        // branch.
        boolean hasValidLayout = layout != null && layout.isValid;
        if (hasValidLayout) {
            board.pendingItems.add(item);
            BPEAHandler handler = board.handler;
            // Removing the pending flush before reposting restarts the timer on every item: items
            // arriving at 0, 50 and 120 ms are all flushed together at about 220 ms.
            handler.removeCallbacks(board.flushRunnable);
            ViewHelper.postDelayed(100L, handler, board.flushRunnable);
            String msg = StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                            .append("Batching layout item: debugInfo=").append(item.debugInfo)
                            .append(", pending=").append(board.pendingItems.size()));
            LiveLogger.info("LiveBoardsTipView", msg);
        } else {
            board.addBoardItem(item);
        }
        return Unit.INSTANCE;
    }
}
