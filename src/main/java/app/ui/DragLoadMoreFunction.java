/*
 * Function1 bound to one TemplateFeedUIComponent that calls dragLoadMore with the argument unboxed
 * as a boolean.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DragLoadMoreFunction extends FunctionReferenceBase implements Function1 {
    public DragLoadMoreFunction(TemplateFeedUIComponent feed) {
        super(1, feed, TemplateFeedUIComponent.class, "dragLoadMore", "dragLoadMore(Z)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        ((TemplateFeedUIComponent) this.receiver).dragLoadMore(((Boolean) p1).booleanValue());
        // A non-Boolean argument throws ClassCastException; a null argument throws
        // NullPointerException when unboxed.
        return Unit.INSTANCE;
    }
}
