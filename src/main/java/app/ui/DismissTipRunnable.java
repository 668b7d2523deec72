/*
 * Runnable that hides the board's backgrounds and delete toast inside a trace span; throwables
 * that ExceptionFilter deems ignorable are swallowed, and any other is rethrown before
 * TraceLogger.end.
 */
package app.ui;

public final class DismissTipRunnable implements Runnable {
    public final LiveBoardsTipView board;

    public DismissTipRunnable(LiveBoardsTipView board) {
        this.board = board;
    }

    @Override
    public final void run() {
        TraceLogger.begin("LiveBoardsTipView@1523.assembleView$3$1");
        try {
            board.clearBackgrounds();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) throw e;
        }
        TraceLogger.end("LiveBoardsTipView@1523.assembleView$3$1");
    }
}
