/*
 * Deferred check behind FeatureFlags91.isFeatureEnabled: true when the flags value is non-zero and
 * DebugFlags8.debugDisabled is false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FeatureEnabledCheck extends LambdaBase implements Function0 {
    public FeatureEnabledCheck() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Boolean.valueOf(FeatureFlags91.getFlagsValue() != 0 && !DebugFlags8.debugDisabled);
    }
}
