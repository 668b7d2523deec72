/*
 * Relays board status events to the callbacks held by a BoardItemView2. Render errors and
 * add-or-refresh events each invoke the matching callback on the item only if it is set, and a
 * status change with true reports the item as removed, passing its current board identifier and
 * position.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DecorationBoardListener implements BoardStatusCallback {
    public final BoardItemView2 item;
    public DecorationBoardListener(BoardItemView2 decorationBoardItem) {
        this.item = decorationBoardItem;
    }

    @Override
    public final void onRenderError() {
        Function0<Unit> onBoardItemRenderError = this.item.getOnBoardItemRenderError();
        if (onBoardItemRenderError != null) {
            onBoardItemRenderError.invoke();
        }
    }

    @Override
    public final void onAddedOrRefreshed() {
        Function0<Unit> onBoardItemAddedOrRefreshed = this.item.getOnBoardItemAddedOrRefreshed();
        if (onBoardItemAddedOrRefreshed != null) {
            onBoardItemAddedOrRefreshed.invoke();
        }
    }

    @Override
    public final void onStatusChanged(boolean z) {
        // Only a true flag triggers the removal callback; false is ignored.
        if (z) {
            BoardItemView2 boardItemView2 = this.item;
            boardItemView2.onBoardItemRemoved.invoke(boardItemView2.getCurrentBoardIdentifier(), boardItemView2.boardItemPosition);
        }
    }
}
