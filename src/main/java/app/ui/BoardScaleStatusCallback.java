/*
 * Scale-status listener for scalable board items: it forwards the flag to the item's optional
 * callback and, once scaling stops, queues DismissTipRunnable on the board to hide the backgrounds
 * and delete toast.
 */
package app.ui;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardScaleStatusCallback extends LambdaBase implements Function1 {
    public final BoardAddPayload item;
    public final LiveBoardsTipView board;

    public BoardScaleStatusCallback(BoardAddPayload item, LiveBoardsTipView board) {
        this.item = item;
        this.board = board;
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        boolean scaling = (Boolean) value;
        Function1<Boolean, Unit> onScaleStatusChange = item.onScaleStatusChange;
        if (onScaleStatusChange != null) {
            onScaleStatusChange.invoke(scaling);
        }
        if (!scaling) {
            LiveBoardsTipView board = this.board;
            // Posting defers clearBackgrounds until after this listener has returned.
            HandlerHook.viewPost(board, new DismissTipRunnable(board));
        }
        return Unit.INSTANCE;
    }
}
