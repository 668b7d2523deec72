/*
 * Click handler for a MultiTextBoardItem's primary target: passes the board's own item type to the
 * board's click callback.
 */
package app.ui;

import android.view.View;

public final class MultiTextClickListener implements View.OnClickListener {
    public final MultiTextBoardItem board;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.board.getOnClick().invoke(Integer.valueOf(this.board.getViewModel().boardItemType));
    }

    public MultiTextClickListener(MultiTextBoardItem multiTextBoardItem) {
        this.board = multiTextBoardItem;
    }
}
