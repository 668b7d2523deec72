/*
 * Reducer that puts a OneShot of (captured cell item, 0) into the ninth argument, as
 * FontOptionNormalSelector does. In the same copy it also puts a OneShot holding false into the
 * thirteenth, last argument.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class FontOptionNormalHider extends Lambda implements Function1 {
    public final BoardCellItem2 cellItem;

    public FontOptionNormalHider(BoardCellItem2 boardCellItem2) {
        super(1);
        this.cellItem = boardCellItem2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LiveBoardsPageState liveBoardsPageState = (LiveBoardsPageState) obj;
        return LiveBoardsPageState.copy$default(liveBoardsPageState, null, 0, 0, 0, 0, 0, null, null, new OneShot(new Pair(this.cellItem, 0)), null, null, null, new OneShot(Boolean.FALSE), 3839);
    }
}
