/*
 * Lazily resolves the board's delete toast by id on first access; getDeleteToast casts the result
 * to BoardDeleteToast.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class DeleteToastLookup extends LambdaBase implements Function0 {
    public final LiveBoardsTipView board;

    public DeleteToastLookup(LiveBoardsTipView board) {
        this.board = board;
        super(0);
    }

    @Override
    public final Object invoke() {
        return board.findViewById(R.id.bv1);
    }
}
