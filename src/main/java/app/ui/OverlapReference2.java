/*
 * Forwards an overlap event to the bound item's onOverlap with no arguments; the first argument is
 * still unboxed as Boolean and the second is not read.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OverlapReference2 extends FunctionReferenceBase implements Function2 {
    public OverlapReference2(Object boardItem) {
        super(2, boardItem, BoardItem2.class, "onOverlap", "onOverlap(ZLjava/util/List;)V", 0);
    }

    @Override
    public final Object invoke(Object value, Object views) {
        ((Boolean) value).booleanValue();
        ((BoardItem2)this.receiver).onOverlap();
        return Unit.INSTANCE;
    }
}
