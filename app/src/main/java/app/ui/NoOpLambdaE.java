/*
 * One-argument Kotlin function that ignores its argument and returns Unit.INSTANCE on every call,
 * with no other effect.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpLambdaE extends Lambda implements Function1 {
    public NoOpLambdaE() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
