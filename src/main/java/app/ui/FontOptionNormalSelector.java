/*
 * Reducer that copies LiveBoardsPageState with a new OneShot of the pair (captured cell item, 0)
 * as the ninth argument after the state. FontOptionBoldSelector fills the same slot with 1, and
 * the mask keeps every other field.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class FontOptionNormalSelector extends Lambda implements Function1 {
    public final BoardCellItem2 cellItem;

    public FontOptionNormalSelector(BoardCellItem2 boardCellItem2) {
        super(1);
        this.cellItem = boardCellItem2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LiveBoardsPageState liveBoardsPageState = (LiveBoardsPageState) obj;
        return LiveBoardsPageState.copy$default(liveBoardsPageState, null, 0, 0, 0, 0, 0, null, null, new OneShot(new Pair(this.cellItem, 0)), null, null, null, null, 7935);
    }
}
