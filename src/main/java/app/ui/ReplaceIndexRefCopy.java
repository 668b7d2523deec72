/*
 * One-argument function object bound to a PreviewMediator. Each invoke unboxes its argument as a
 * Number into an int index and hands it to the mediator's listener through onReplace. When no
 * listener is set, it does nothing and still returns Unit.
 */
package app.ui;

import X._18oj;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReplaceIndexRefCopy extends _18oj implements Function1 {
    public ReplaceIndexRefCopy(Object previewMediator) {
        super(1, previewMediator, PreviewMediator.class, "onReplace", "onReplace(I)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object num) {
        int intValue = ((Number) num).intValue();
        ImageListListener imageListListener = ((PreviewMediator) this.receiver).listener;
        if (imageListListener != null) {
            imageListListener.onReplace(intValue);
        }
        return Unit.INSTANCE;
    }
}
