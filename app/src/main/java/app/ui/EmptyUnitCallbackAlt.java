/*
 * An empty callback whose invoke() does nothing and returns Unit; it behaves exactly like
 * EmptyUnitCallback2.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyUnitCallbackAlt extends Lambda implements Function0 {
    public EmptyUnitCallbackAlt() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
