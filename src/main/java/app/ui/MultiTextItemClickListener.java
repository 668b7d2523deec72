/*
 * Click handler for a MultiTextBoardItem's secondary target: reports the captured secondary
 * model's item type, not the board's, through the board's click callback.
 */
package app.ui;

import android.view.View;

public final class MultiTextItemClickListener implements View.OnClickListener {
    public final MultiTextBoardItem board;
    public final BoardEditViewModel model;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.board.getOnClick().invoke(Integer.valueOf(this.model.boardItemType));
    }

    public MultiTextItemClickListener(MultiTextBoardItem multiTextBoardItem, BoardEditViewModel boardEditViewModel) {
        this.board = multiTextBoardItem;
        this.model = boardEditViewModel;
    }
}
