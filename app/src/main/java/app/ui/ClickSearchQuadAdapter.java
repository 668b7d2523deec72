/*
 * Adapts a four-argument callback to a one-argument Kotlin function: invoke unpacks a Tuple4,
 * passes its four fields in order to the callback and always returns Unit.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickSearchQuadAdapter extends Lambda implements Function1 {
    public final FourArgCallback<Object, Object, Object, Object, Unit> action;

    public ClickSearchQuadAdapter(FourArgCallback<Object, Object, Object, Object, Unit> action) {
        // An arity of one matches the single tuple argument that invoke receives.
        super(1);
        this.action = action;
    }

    @Override
    public Object invoke(Object obj) {
        // Any argument that is not a Tuple4 fails here with a ClassCastException.
        Tuple4 tuple4 = (Tuple4) obj;
        this.action.invoke(tuple4.first, tuple4.second, tuple4.third, tuple4.fourth);
        return Unit.INSTANCE;
    }
}
