/*
 * Callback that ignores its argument, clears the consumed, started and finished flags on
 * IncentivePreloader, and drops the stored preload config.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResetIncentiveStateLambda extends Lambda implements Function1 {
    public ResetIncentiveStateLambda() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        IncentivePreloader.preloadConsumed = false;
        IncentivePreloader.preloadConfig = null;
        IncentivePreloader.preloadStarted = false;
        IncentivePreloader.preloadFinished = false;
        return Unit.INSTANCE;
    }
}
