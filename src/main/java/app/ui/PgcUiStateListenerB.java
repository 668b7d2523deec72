/*
 * Adapter that forwards each value to the wrapped PgcUiData listener and returns Unit itself, so
 * any result from the listener is discarded.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PgcUiStateListenerB extends LambdaBase implements Function1 {
    public final Function1<PgcUiData, Unit> listener;

    public PgcUiStateListenerB(Function1<? super PgcUiData, Unit> listener) { super(1); this.listener = (Function1<PgcUiData, Unit>) listener; }

    @Override public final Object invoke(Object o) {
        ((Function1) listener).invoke(o);
        return Unit.INSTANCE;
    }
}
