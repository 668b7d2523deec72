/*
 * Lazily resolves the board's bottom black background view by id on first access; findViewById
 * yields null if the view is absent.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class BottomBlackBgLookup extends LambdaBase implements Function0 {
    public final LiveBoardsTipView board;

    public BottomBlackBgLookup(LiveBoardsTipView board) {
        this.board = board;
        super(0);
    }

    @Override
    public final Object invoke() {
        return board.findViewById(R.id.c1_);
    }
}
