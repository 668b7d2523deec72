/*
 * A zero-argument Kotlin function object whose invoke does nothing and always returns
 * Unit.INSTANCE, for callers that need an empty callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PgcNoOpUnitAction extends Lambda implements Function0 {
    public PgcNoOpUnitAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
