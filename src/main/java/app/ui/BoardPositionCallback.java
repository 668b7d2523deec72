/*
 * Position listener for a board wrapper: it unpacks four floats and a MotionEvent, passes the
 * floats unchanged to the item's optional onPositionChange, and gives the board the second float
 * with the event for delete-zone checks.
 */
package app.ui;

import android.view.MotionEvent;

import kotlin.Unit;

public final class BoardPositionCallback extends LambdaBase implements FiveArgCallback {
    public final BoardAddPayload item;
    public final LiveBoardsTipView board;

    public BoardPositionCallback(BoardAddPayload item, LiveBoardsTipView board) {
        this.item = item;
        this.board = board;
        super(5);
    }

    @Override
    public final Object invoke(Object a, Object b, Object c, Object d, Object e) {
        float p1 = ((Number) a).floatValue();
        float p2 = ((Number) b).floatValue();
        float p3 = ((Number) c).floatValue();
        float p4 = ((Number) d).floatValue();
        // The event may be null; onItemPositionChanged then treats the item as outside the delete
        // zone.
        MotionEvent event = (MotionEvent) e;
        FourArgCallback<Float, Float, Float, Float, Unit> onPositionChange = item.onPositionChange;
        if (onPositionChange != null) {
            onPositionChange.invoke(p1, p2, p3, p4);
        }
        board.onItemPositionChanged(item, p2, event);
        return Unit.INSTANCE;
    }
}
