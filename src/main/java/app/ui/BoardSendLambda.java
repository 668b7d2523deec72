/*
 * Callback that receives whether a board was created, forwards that result unchanged to the active
 * board's callback, then reloads the board's items for the current room.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardsdisplay.BoardsDisplayViewModel;
import com.bytedance.android.livesdk.model.Board;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardSendLambda extends LambdaBase implements Function1 {
    public final ActiveBoardState renderer;
    public final BoardDisplayView boardView;

    public BoardSendLambda(ActiveBoardState renderer, BoardDisplayView view) {
        super(1);
        this.renderer = renderer;
        this.boardView = view;
    }

    @Override
    public final Object invoke(Object param) {
        boolean boardCreated = ((Boolean) param).booleanValue();
        // Unlike BoardRenderResultLambda, a false result is forwarded too, and the reload below
        // runs either way.
        this.renderer.callback.invoke(boardCreated);
        BoardsDisplayViewModel viewModel = boardView.getViewModel();
        Board board = this.renderer.board;
        DataChannel channel = boardView.getDataChannel();
        String roomId;
        Room room;
        // Same room id fallback as BoardRenderRunnable: empty string without a channel or room,
        // otherwise the id as decimal text.
        if (channel == null || (room = LiveUtilsKt.getRoom(channel)) == null) {
            roomId = "";
        } else {
            roomId = Long.valueOf(room.getId()).toString();
        }
        viewModel.loadBoardItems(1, board, roomId);
        return Unit.INSTANCE;
    }
}
