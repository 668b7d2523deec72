/*
 * A two-argument function reference bound to a BoardsDisplayViewModel. invoke unboxes the first
 * argument as an int, wraps it in a BoardItemTypeKey, and calls deleteBoard with that key and the
 * BoardLogInfo second argument.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardsdisplay.BoardsDisplayViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeleteBoardItemAdapter3 extends FunctionReferenceBase implements Function2 {
    @Override
    public final Object invoke(Object p0, Object p1) {
        int p0Int = ((Number)p0).intValue();
        BoardLogInfo p1Info = (BoardLogInfo)p1;
        BoardsDisplayViewModel viewModel = (BoardsDisplayViewModel)this.receiver;
        BoardItemTypeKey typeKey = new BoardItemTypeKey(p0Int);
        viewModel.deleteBoard(typeKey, p1Info);
        return Unit.INSTANCE;
    }

    public DeleteBoardItemAdapter3(BoardsDisplayViewModel receiver) {
        // The name and signature record an int-taking method, while invoke calls deleteBoard with
        // the wrapped key. Both must stay consistent with the view model.
        super(2, receiver, BoardsDisplayViewModel.class, "onDeleteBoardItemOldId",
                "onDeleteBoardItemOldId(ILcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/base/BoardLogInfo;)V",
                0);
    }
}
