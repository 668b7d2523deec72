/*
 * Yields true only when FeatureFlags144.isMasterEnabled is true and
 * ExperimentFlags9.primaryTextFlag holds true. The experiment flag is not read when master is off.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PrimaryTextFlagProvider extends LambdaBase implements Function0 {
    public PrimaryTextFlagProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return FeatureFlags144.isMasterEnabled()
                && ((Boolean) ExperimentFlags9.primaryTextFlag.getValue()).booleanValue();
    }
}
