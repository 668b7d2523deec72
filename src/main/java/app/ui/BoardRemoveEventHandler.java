/*
 * Observer for board remove events: it reads the content id as a Number, drops the matching
 * pending or displayed item through removeBoardItem, then removes the id from the layout engine.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardRemoveEventHandler extends LambdaBase implements Function1 {
    public final LiveBoardsTipView board;

    public BoardRemoveEventHandler(LiveBoardsTipView board) {
        this.board = board;
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        long contentId = ((Number) value).longValue();
        LiveBoardsTipView board = this.board;
        board.removeBoardItem(contentId);
        board.layoutEngine.removeItem(contentId);
        return Unit.INSTANCE;
    }
}
