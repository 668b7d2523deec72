/*
 * A one-argument Kotlin function that ignores its argument and returns Unit.INSTANCE; the super(1)
 * call declares its arity as one.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BoardNoOpFunction extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }

    public BoardNoOpFunction() {
        super(1);
    }
}
