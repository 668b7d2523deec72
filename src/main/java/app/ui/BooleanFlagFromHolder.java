/*
 * Ignores its argument and returns the cached TaskSchedulerLegacyFlag value unboxed; a non-Boolean
 * value makes the cast throw ClassCastException.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class BooleanFlagFromHolder extends LambdaBase implements Function1 {
    public BooleanFlagFromHolder() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((Boolean) TaskSchedulerLegacyFlag.lazyValue.getValue()).booleanValue();
    }
}
