/*
 * Runnable that BoardAddEventHandler posts once add events pause: it sorts the queued items by
 * layoutOrder and adds each one to the board in that order, using the same trace and
 * ignorable-exception handling as DismissTipRunnable.
 */
package app.ui;

import java.util.List;

public final class LayoutBatchFlushRunnable implements Runnable {
    public final LiveBoardsTipView board;

    public LayoutBatchFlushRunnable(LiveBoardsTipView board) {
        this.board = board;
    }

    public final void flush() {
        LiveBoardsTipView board = this.board;
        List<BoardAddPayload> pending = board.pendingItems;
        // An empty queue, for example after remove events purged every pending item, logs and adds
        // nothing.
        if (!pending.isEmpty()) {
            List<BoardAddPayload> sorted = SortUtils.sortedCopy(new LayoutOrderComparator<BoardAddPayload>(), pending);
            String msg = StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                            .append("Flushing ").append(sorted.size()).append(" batched layout items by layoutOrder"));
            LiveLogger.info("LiveBoardsTipView", msg);
            for (BoardAddPayload item : sorted) {
                // addBoardItem also strips this contentId from pendingItems through
                // removeBoardItem; the clear below empties whatever remains.
                board.addBoardItem(item);
            }
            board.pendingItems.clear();
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("LiveBoardsTipView@1523.flushLayoutBatchRunnable$1");
        try {
            flush();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) throw e;
        }
        TraceLogger.end("LiveBoardsTipView@1523.flushLayoutBatchRunnable$1");
    }
}
