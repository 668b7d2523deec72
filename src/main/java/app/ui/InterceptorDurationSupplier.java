/*
 * Reads the boolean setting "interceptor_duration_refactor" from the primary provider, passing
 * true for both trailing flags, and returns it boxed.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class InterceptorDurationSupplier extends LambdaBase implements Function0 {
    public InterceptorDurationSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsProvider.getPrimaryProvider().getBoolean(31744, "interceptor_duration_refactor", true, true);
    }
}
