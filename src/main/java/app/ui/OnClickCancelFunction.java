/*
 * Zero-argument function bound to a BaseCarouselBottomFuncComponent; when invoked it calls the
 * component's onClickCancel and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnClickCancelFunction extends FunctionReferenceBase implements Function0 {
    public OnClickCancelFunction(BaseCarouselBottomFuncComponent component) {
        super(0, component, BaseCarouselBottomFuncComponent.class, "onClickCancel", "onClickCancel()V", 0);
    }

    @Override
    public final Object invoke() {
        ((BaseCarouselBottomFuncComponent) this.receiver).onClickCancel();
        return Unit.INSTANCE;
    }
}
