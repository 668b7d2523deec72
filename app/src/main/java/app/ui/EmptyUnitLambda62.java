/*
 * Zero-argument Kotlin function whose invoke does nothing and returns Unit.INSTANCE, usable as a
 * no-op callback.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyUnitLambda62 extends Lambda<Unit> implements Function0<Unit> {
    public EmptyUnitLambda62() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
