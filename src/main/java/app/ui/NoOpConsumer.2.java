/*
 * One-argument Kotlin function that ignores its argument and returns Unit, giving callers a
 * do-nothing callback.
 */
package app.ui;

import X._0mlQ;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpConsumer extends _0mlQ implements Function1 {
    public static final int INSTANCE = 0;

    static {
        new NoOpConsumer();
    }

    public NoOpConsumer() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        return Unit.INSTANCE;
    }
}
