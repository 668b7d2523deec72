/*
 * Zero-argument function bound to a BaseCarouselBottomFuncComponent; when invoked it calls the
 * component's onClickViewAll and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnClickViewAllFunction extends FunctionReferenceBase implements Function0 {
    public OnClickViewAllFunction(BaseCarouselBottomFuncComponent component) {
        super(0, component, BaseCarouselBottomFuncComponent.class, "onClickViewAll", "onClickViewAll()V", 0);
    }

    @Override
    public final Object invoke() {
        ((BaseCarouselBottomFuncComponent) this.receiver).onClickViewAll();
        return Unit.INSTANCE;
    }
}
