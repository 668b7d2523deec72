/*
 * Factory that returns a new PlaybackState6 on each invoke while FeatureGate39 is enabled, and
 * null otherwise.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EdgeSpeedupDelegateProvider extends LambdaBase implements Function0 {
    public EdgeSpeedupDelegateProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        if (FeatureGate39.isEnabled()) {
            return new PlaybackState6();
        }
        return null;
    }
}
