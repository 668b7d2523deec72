/*
 * Zero-argument function with no effect that returns Unit.INSTANCE, so it can be passed wherever a
 * Kotlin () -> Unit callback is required.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyUnitLambda7 extends Lambda implements Function0 {
    public EmptyUnitLambda7() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
