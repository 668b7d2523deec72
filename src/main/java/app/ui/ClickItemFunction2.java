/*
 * Adapts an IdeaPanelHost into a one-argument function. invoke unboxes the argument as a Number,
 * passes its int value to onClickItem2 and returns Unit; a non-Number argument throws
 * ClassCastException.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickItemFunction2 extends FunctionReferenceBase implements Function1 {
    public ClickItemFunction2(IdeaPanelHost ideaPanelHost) {
        super(1, ideaPanelHost, IdeaPanelHost.class, "onClickItem", "onClickItem(I)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        ((IdeaPanelHost) this.receiver).onClickItem2(((Number) p1).intValue());
        return Unit.INSTANCE;
    }
}
