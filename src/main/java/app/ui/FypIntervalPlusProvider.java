/*
 * Returns the FYP intervalPlus value from the big-card config that getConfig resolves on each
 * call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FypIntervalPlusProvider extends LambdaBase implements Function0 {
    public FypIntervalPlusProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return BigCardConfigHolder.getConfig().fypConfig.intervalPlus;
    }
}
