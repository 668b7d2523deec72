/*
 * One-argument function object bound to a PreviewMediator. Each invoke unboxes its argument as a
 * Number into an int index, passes it to onRemove, and returns Unit.
 */
package app.ui;

import X._18oj;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RemoveIndexRefCopy extends _18oj implements Function1 {
    public RemoveIndexRefCopy(Object previewMediator) {
        super(1, previewMediator, PreviewMediator.class, "onRemove", "onRemove(I)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object num) {
        int intValue = ((Number) num).intValue();
        ((PreviewMediator) this.receiver).onRemove(intValue);
        return Unit.INSTANCE;
    }
}
