/*
 * Boolean callback that only unboxes its argument, so a null argument throws NullPointerException
 * before Unit is returned.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpBooleanLambda extends Lambda<Unit> implements Function1<Boolean, Unit> {
    @Override
    public final Unit invoke(Boolean boolean0) {
        boolean0.booleanValue();
        return Unit.INSTANCE;
    }

    public NoOpBooleanLambda() {
        super(1);
    }
}
