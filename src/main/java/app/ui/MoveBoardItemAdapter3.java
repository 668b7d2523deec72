/*
 * A four-argument function reference bound to a BoardsDisplayViewModel. invoke unboxes a Boolean
 * flag and an int, wraps the int in a BoardItemTypeKey, and calls moveBoard with the flag, key,
 * BoardItemPosition and BoardLogInfo in that order.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardsdisplay.BoardsDisplayViewModel;
import com.bytedance.android.livesdk.model.BoardItemPosition;

import kotlin.Unit;

public final class MoveBoardItemAdapter3 extends FunctionReferenceBase implements FourArgCallback {
    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        // Unboxing throws here if the first argument is null or not a Boolean, before the view
        // model is reached.
        boolean p0Bool = (Boolean)p0;
        int p1Int = ((Number)p1).intValue();
        BoardItemPosition p2Pos = (BoardItemPosition)p2;
        BoardLogInfo p3Info = (BoardLogInfo)p3;
        BoardsDisplayViewModel viewModel = (BoardsDisplayViewModel)this.receiver;
        BoardItemTypeKey typeKey = new BoardItemTypeKey(p1Int);
        viewModel.moveBoard(p0Bool, typeKey, p2Pos, p3Info);
        return Unit.INSTANCE;
    }

    public MoveBoardItemAdapter3(BoardsDisplayViewModel receiver) {
        // The recorded signature takes a raw int, whereas invoke passes the wrapped key to
        // moveBoard.
        super(4, receiver, BoardsDisplayViewModel.class, "onMoveBoardItemOldId",
                "onMoveBoardItemOldId(ZILcom/bytedance/android/livesdk/model/BoardItemPosition;Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/base/BoardLogInfo;)V",
                0);
    }
}
