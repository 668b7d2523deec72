/*
 * Task that finishes a board render. It publishes the preview-render-done event on the view's data
 * channel and reports success to an optional callback. It then asks the view model to load items
 * for the board in the current room.
 */
package app.ui;

import com.bytedance.android.live.PreviewBoardRenderDoneEvent;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardsdisplay.BoardsDisplayViewModel;
import com.bytedance.android.livesdk.model.Board;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardRenderRunnable implements ActionTask {
    public final BoardDisplayView view;
    public final Function1<Boolean, Unit> callback;
    public final Board board;

    public BoardRenderRunnable(BoardDisplayView view, Function1<? super Boolean, Unit> callback, Board board) {
        this.view = view;
        // The wildcard type is narrowed by an unchecked cast so it can be stored; this class only
        // ever passes Boolean.TRUE to it.
        this.callback = (Function1<Boolean, Unit>) callback;
        this.board = board;
    }

    @Override
    public final void run() {
        DataChannel channel = view.getDataChannel();
        if (channel != null) {
            channel.put(PreviewBoardRenderDoneEvent.class, Boolean.TRUE);
        }
        // Unlike the lambdas, the callback here may be null, and a null one is skipped.
        Function1<Boolean, Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke(Boolean.TRUE);
        }
        BoardsDisplayViewModel viewModel = view.getViewModel();
        Board board = this.board;
        DataChannel channel1 = view.getDataChannel();
        String roomId;
        Room room;
        // Room id falls back to an empty string when there is no data channel or no room; a room
        // whose id is 42 yields "42".
        if (channel1 == null || (room = LiveUtilsKt.getRoom(channel1)) == null) {
            roomId = "";
        } else {
            roomId = Long.valueOf(room.getId()).toString();
        }
        viewModel.loadBoardItems(1, board, roomId);
    }
}
