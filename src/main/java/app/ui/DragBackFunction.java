/*
 * Function1 bound to one TemplateFeedUIComponent that calls back(float). Any Number argument is
 * narrowed with floatValue, so a Double 0.5 arrives as 0.5f.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DragBackFunction extends FunctionReferenceBase implements Function1 {
    public DragBackFunction(TemplateFeedUIComponent feed) {
        super(1, feed, TemplateFeedUIComponent.class, "back", "back(F)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        ((TemplateFeedUIComponent) this.receiver).back(((Number) p1).floatValue());
        return Unit.INSTANCE;
    }
}
