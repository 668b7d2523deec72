/*
 * On run, logs a cancel line with the board id and resolves the emitter with false, so the waiting
 * side gets a negative result rather than an error.
 */
package app.ui;

public final class BoardAddCancelRunnable implements Task5 {
    public final BoardItem2 board;
    public final ResolveEmitter<Boolean> emitter;

    public BoardAddCancelRunnable(BoardItem2 boardItem, ResolveEmitter<Boolean> resolveEmitter) {
        this.board = boardItem;
        this.emitter = resolveEmitter;
    }

    @Override
    public final void run() {
        Logger26.log("BoardEffectService", 
            StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("addOrRefreshBoard cancel: ").append(this.board.getBoardId())));

        this.emitter.onSuccess(false);
        
    }
}
