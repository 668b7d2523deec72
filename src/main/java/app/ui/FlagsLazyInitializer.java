/*
 * Asks the StrategyApiHolder singleton to evaluate a new ZeroFlagChecker and returns that result,
 * serving as the deferred EVALUATION initializer.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FlagsLazyInitializer extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return StrategyApiHolder.getInstance().evaluate(new ZeroFlagChecker());
    }

    public FlagsLazyInitializer() {
        super(0);
    }
}
