/*
 * One-argument function forwarding a boxed Boolean to the bound item's onDragStatusChange and
 * returning Unit; a null argument throws on unboxing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DragReference2 extends FunctionReferenceBase implements Function1 {
    public DragReference2(Object boardItem) {
        super(1, boardItem, BoardItem2.class, "onDragStatusChange", "onDragStatusChange(Z)V", 0);
    }

    @Override
    public final Object invoke(Object value) {
        ((BoardItem2)this.receiver).onDragStatusChange(((Boolean) value).booleanValue());
        return Unit.INSTANCE;
    }
}
