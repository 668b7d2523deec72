/*
 * Four-argument callback that reads its first argument as a float, its second as a boolean and its
 * third as a long, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class FourArgPreviewLambda extends Lambda implements FourArgCallback {
    public FourArgPreviewLambda() {
        super(4);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ((Number) obj).floatValue();
        ((Boolean) obj2).booleanValue();
        ((Number) obj3).longValue();
        return Unit.INSTANCE;
    }
}
