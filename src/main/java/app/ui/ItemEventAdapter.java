/*
 * Relays board status events to a BoardItemView through its optional callbacks, each invoked only
 * when the getter returns a non-null function. A status change with true calls
 * notifyBoardItemRemoved on the item, while false is ignored.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemEventAdapter implements BoardStatusCallback {
    public final BoardItemView item;
    public ItemEventAdapter(BoardItemView boardItemView) {
        this.item = boardItemView;
    }

    @Override
    public final void onRenderError() {
        Function0<Unit> onBoardItemAddedOrRefreshed = this.item.getOnBoardItemAddedOrRefreshed();
        if (onBoardItemAddedOrRefreshed != null) {
            onBoardItemAddedOrRefreshed.invoke();
        }
    }

    @Override
    public final void onAddedOrRefreshed() {
        // The getter can return null when no listener is attached, hence the check before
        // invoking.
        Function0<Unit> onBoardItemAddedOrRefreshed = this.item.getOnBoardItemAddedOrRefreshed();
        if (onBoardItemAddedOrRefreshed != null) {
            onBoardItemAddedOrRefreshed.invoke();
        }
    }

    @Override
    public final void onStatusChanged(boolean z) {
        if (z) {
            this.item.notifyBoardItemRemoved();
        }
    }
}
