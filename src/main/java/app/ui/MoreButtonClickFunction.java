/*
 * No-argument callable bound to a FullScreenPresenter whose invoke calls closeSession on that
 * presenter and then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MoreButtonClickFunction
extends FunctionReference
implements Function0 {
    public MoreButtonClickFunction(FullScreenPresenter fullScreenPresenter) {
        super(0, fullScreenPresenter, FullScreenPresenter.class, "onMoreBtnClick", "onMoreBtnClick()V", 0);
    }

    @Override
    public final Object invoke() {
        ((FullScreenPresenter)this.receiver).closeSession();
        return Unit.INSTANCE;
    }
}
