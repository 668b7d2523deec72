/*
 * Receives a bitmap result and hands it to the assem's saveBoard together with the board captured
 * at construction, so the bitmap arrives through a callback while the board was fixed earlier.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardsdisplay.intelligent.IntelligentBoardSaveAssem;
import com.bytedance.android.livesdk.model.Board;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardBitmapReceiver extends LambdaBase implements Function1 {
    public final IntelligentBoardSaveAssem assem;
    public final Board board;

    @Override
    public final Object invoke(Object result) {
        // The result must be a Bitmap or null; null passes the cast and goes to saveBoard
        // unchanged.
        Bitmap bitmap = (Bitmap) result;
        this.assem.saveBoard(this.board, bitmap);
        return Unit.INSTANCE;
    }

    public BoardBitmapReceiver(IntelligentBoardSaveAssem assem, Board board) {
        super(1);
        this.assem = assem;
        this.board = board;
    }
}
