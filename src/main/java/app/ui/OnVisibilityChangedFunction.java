/*
 * One-argument function reference bound to a BaseCarouselBottomFuncComponent. invoke unboxes its
 * argument as Boolean, forwards it to onVisibilityChanged and returns Unit; a null argument fails
 * when unboxed.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnVisibilityChangedFunction extends FunctionReferenceBase implements Function1 {
    public OnVisibilityChangedFunction(BaseCarouselBottomFuncComponent component) {
        super(1, component, BaseCarouselBottomFuncComponent.class, "onVisibilityChanged", "onVisibilityChanged(Z)V", 0);
    }

    @Override
    public final Object invoke(Object value) {
        boolean booleanValue = (Boolean) value;
        ((BaseCarouselBottomFuncComponent) this.receiver).onVisibilityChanged(booleanValue);
        return Unit.INSTANCE;
    }
}
