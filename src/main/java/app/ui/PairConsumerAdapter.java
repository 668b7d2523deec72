/*
 * Adapts a two-argument callback to a one-argument function by unpacking a Tuple22 into its first
 * and second values.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PairConsumerAdapter extends LambdaBase implements Function1 {
    public final Function2<Object, Object, Unit> callback;

    @Override
    public final Object invoke(Object obj) {
        Tuple22 tuple22 = (Tuple22) obj;
        this.callback.invoke(tuple22.first, tuple22.second);
        // Returns Unit after the callback, and any input that is not a Tuple22 fails the cast
        // above.
        return Unit.INSTANCE;
    }

    public PairConsumerAdapter(Function2<Object, Object, Unit> function2) {
        super(1);
        this.callback = function2;
    }
}
