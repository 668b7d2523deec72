/*
 * Zero-argument Kotlin function whose invoke does nothing and returns Unit.INSTANCE, usable as a
 * no-op callback.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyUnitLambda32 extends Lambda<Unit> implements Function0<Unit> {
    public EmptyUnitLambda32() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
