/*
 * Page strategy of type STRATEGY_AF_SPEED_UP, constructed with false, whose delay region list is
 * built lazily from its own settings on first access.
 */
package app.ui;

import unnamed.NujStrategyType;

public final class DelayRegionStrategy extends PageStrategy {
    public final LazyValue delayRegionList$delegate;

    public DelayRegionStrategy() {
        super(NujStrategyType.STRATEGY_AF_SPEED_UP, false);
        this.delayRegionList$delegate = LazyFactory.createLazy(new DelayRegionListProvider(this));
    }
}
