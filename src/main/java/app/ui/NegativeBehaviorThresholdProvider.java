/*
 * Returns the negativeBehaviorThreshold of the big-card config that getConfig resolves on each
 * call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NegativeBehaviorThresholdProvider extends LambdaBase implements Function0 {
    public NegativeBehaviorThresholdProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return BigCardConfigHolder.getConfig().negativeBehaviorThreshold;
    }
}
