package app.ui;

import com.bytedance.android.live.GetDecorationBoardBitmapEvent;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardsdisplay.intelligent.IntelligentBoardSaveAssem;
import com.bytedance.android.livesdk.model.Board;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Asks for a board bitmap through the save data's DataChannel and saves the board when the bitmap
 * comes back. It builds a BoardBitmapReceiver bound to the same assem and board and posts it as
 * the payload of a GetDecorationBoardBitmapEvent, so whatever handles that event can pass the
 * bitmap back to saveBoard.
 */
public final class BoardBitmapRequestAction extends LambdaBase implements Function0 {
    public final IntelligentBoardSaveAssem assem;
    public final Board board;

    @Override
    public final Object invoke() {
        IntelligentBoardSaveAssem assem = this.assem;
        BoardBitmapReceiver receiver = new BoardBitmapReceiver(assem, this.board);
        // The channel is read from getSaveData() each time this runs, not when the action is
        // built.
        DataChannel channel = assem.getSaveData().dataChannel;
        // With no channel nothing is posted, so on this path the board is not saved.
        if (channel != null) {
            channel.post(GetDecorationBoardBitmapEvent.class, receiver);
        }
        return Unit.INSTANCE;
    }

    public BoardBitmapRequestAction(IntelligentBoardSaveAssem assem, Board board) {
        super(0);
        this.assem = assem;
        this.board = board;
    }
}
