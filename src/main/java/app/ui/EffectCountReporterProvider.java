/*
 * Zero-argument function that returns the shared EffectCountReporter instance on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EffectCountReporterProvider extends LambdaBase implements Function0 {
    public EffectCountReporterProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return EffectCountReporter.INSTANCE;
    }
}
