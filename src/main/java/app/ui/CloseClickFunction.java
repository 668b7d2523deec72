/*
 * Zero-argument function object that calls onCloseBtnClick on the OpacityPanel given to its
 * constructor, then returns Unit.LIZ.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseClickFunction extends _18oj implements Function0 {
    public CloseClickFunction(OpacityPanel opacityPanel) {
        super(0, opacityPanel, OpacityPanel.class, "onCloseBtnClick", "onCloseBtnClick()V", 0);
    }

    @Override
    public final Object invoke() {
        ((OpacityPanel) this.receiver).onCloseBtnClick();
        return Unit.LIZ;
    }
}
