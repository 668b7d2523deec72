/*
 * A one-argument callback that ignores its argument and switches the bulletin panel to its empty
 * state: emptyView becomes visible, and inputView and wordsList are hidden.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardItemRefreshFunction extends LambdaBase implements Function1 {
    public final BulletinWordPanel board;

    @Override
    public final Object invoke(Object obj) {
        LiveUtilsKt.setGone(this.board.inputView);
        LiveUtilsKt.setVisible(this.board.emptyView);
        LiveUtilsKt.setGone(this.board.wordsList);
        return Unit.INSTANCE;
    }

    public BoardItemRefreshFunction(BulletinWordPanel bulletinWordPanel) {
        super(1);
        this.board = bulletinWordPanel;
    }
}
