/*
 * Yields true only when the master flag is on and at least one of ExperimentFlags9's primary or
 * secondary text flags is true. Short-circuiting skips both experiment flags when master is off,
 * and skips the secondary flag when the primary one is true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CombinedTextFlagProvider extends LambdaBase implements Function0 {
    public CombinedTextFlagProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return FeatureFlags144.isMasterEnabled()
                && (((Boolean) ExperimentFlags9.primaryTextFlag.getValue()).booleanValue()
                || ((Boolean) ExperimentFlags9.secondaryTextFlag.getValue()).booleanValue());
    }
}
