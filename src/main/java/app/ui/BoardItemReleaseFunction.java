/*
 * A no-argument callback that switches the bulletin panel to its input state. It hides wordsList
 * and emptyView, then makes inputView visible.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BoardItemReleaseFunction extends LambdaBase implements Function0 {
    public final BulletinWordPanel board;

    @Override
    public final Object invoke() {
        LiveUtilsKt.setGone(this.board.wordsList);
        LiveUtilsKt.setGone(this.board.emptyView);
        LiveUtilsKt.setVisible(this.board.inputView);
        return Unit.INSTANCE;
    }

    public BoardItemReleaseFunction(BulletinWordPanel bulletinWordPanel) {
        super(0);
        this.board = bulletinWordPanel;
    }
}
