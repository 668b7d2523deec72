/*
 * A Runnable that calls scrollToPosition on the editor for the stored position, wrapped in
 * TraceLogger begin and end calls.
 */
package app.ui;

public final class BoardItemScrollRunnable implements Runnable {
    public final BoardItemEditor board;
    public final int position;

    @Override
    public final void run() {
        TraceLogger.begin("BoardItemEditView@66cd.scrollToWordPosition$1$onScrolled$1");
        try {
            this.board.scrollToPosition(this.position);
        } catch (Throwable e) {
            // Throwables that CrashGuard does not handle are rethrown, and the trace end call is
            // then skipped.
            if (!CrashGuard.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("BoardItemEditView@66cd.scrollToWordPosition$1$onScrolled$1");
    }

    public BoardItemScrollRunnable(BoardItemEditor boardItemEditor, int i) {
        this.board = boardItemEditor;
        this.position = i;
    }
}
