/*
 * A two-argument callback that ignores both arguments. It reapplies the style view's selection
 * using the view model's selectedIndex as it stands when the callback is invoked.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoardPageRefreshFunction extends LambdaBase implements Function2 {
    public final BoardStyleView board;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        this.board.refreshSelection(this.board.getViewModel().selectedIndex);
        return Unit.INSTANCE;
    }

    public BoardPageRefreshFunction(BoardStyleView boardStyleView) {
        super(2);
        this.board = boardStyleView;
    }
}
