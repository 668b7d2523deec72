/*
 * Drag-status listener installed on each board wrapper: it forwards the flag to the item's own
 * callback, records it in dragState, then lets the board update its backgrounds.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardDragStatusCallback extends LambdaBase implements Function1 {
    public final BoardAddPayload item;
    public final LiveBoardsTipView board;

    public BoardDragStatusCallback(BoardAddPayload item, LiveBoardsTipView board) {
        this.item = item;
        this.board = board;
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        boolean dragging = (Boolean) value;
        Function1<Boolean, Unit> onDragStatusChange = item.onDragStatusChange;
        if (onDragStatusChange != null) {
            onDragStatusChange.invoke(dragging);
        }
        // This must be set before onItemDragStatus runs, because onItemPositionChanged ignores
        // moves while dragState.dragging is false.
        item.dragState.dragging = dragging;
        board.onItemDragStatus(item, dragging);
        return Unit.INSTANCE;
    }
}
