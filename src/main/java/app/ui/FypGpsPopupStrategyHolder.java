/*
 * Holds the FypGps popup timing strategy behind a lazy value built with StrategyInitializer2.
 * DEFAULT_STRATEGY, whose five fields are all null, is the fallback that initializer returns.
 */
package app.ui;

import com.ss.android.ugc.tiktok.location.popup.config.FypGpsPopupTimingStrategyData;

public final class FypGpsPopupStrategyHolder {
    public static final FypGpsPopupTimingStrategyData DEFAULT_STRATEGY = new FypGpsPopupTimingStrategyData(null, null, null, null, null);
    public static final DeferredValue2 strategyLazy = LazyFactory2.create(new StrategyInitializer2());

    public static FypGpsPopupTimingStrategyData getStrategy() {
        // The cast relies on the initializer returning a FypGpsPopupTimingStrategyData, either the
        // setting or the default.
        return (FypGpsPopupTimingStrategyData) strategyLazy.getValue();
    }
}
