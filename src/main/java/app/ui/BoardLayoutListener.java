/*
 * Forwards each layout change of a board view to the holder's callback as the new height.
 */
package app.ui;

import android.view.View;

public final class BoardLayoutListener implements View.OnLayoutChangeListener {
    public final BoardParams boardParams;
    public final BillboardBoardHolder holder;

    public BoardLayoutListener(BillboardBoardHolder holder, int position, BoardParams boardParams) {
        this.holder = holder;
        this.boardParams = boardParams;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        BillboardCallback4 callback = this.holder.callback;
        this.boardParams.getBoardId();
        // The height is bottom minus top, so top 0 and bottom 420 report 420.
        callback.onHeightChanged(bottom - top);
    }
}
