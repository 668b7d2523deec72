/*
 * Adapter that forwards each value to the wrapped PackagePageState2 listener. It then returns Unit
 * itself, so any result from the listener is discarded.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PgcUiStateListenerA extends LambdaBase implements Function1 {
    public final Function1<PackagePageState2, Unit> listener;

    public PgcUiStateListenerA(Function1<? super PackagePageState2, Unit> listener) { super(1); this.listener = (Function1<PackagePageState2, Unit>) listener; }

    @Override public final Object invoke(Object o) {
        ((Function1) listener).invoke(o);
        return Unit.INSTANCE;
    }
}
