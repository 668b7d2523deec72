/*
 * Shares a default IM strategy configuration and a lazily loaded one; the provider returns this
 * default whenever loading fails or yields null.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.strategy.experiment.StrategyConfigurationConfig;

public final class ImStrategyConfigHolder {
    public static final ImStrategyConfigHolder instance = new ImStrategyConfigHolder();
    public static final StrategyConfigurationConfig defaultConfig = new StrategyConfigurationConfig(false, false, false, 1, 1, false);
    public static final LazyValue configLazy = LazyFactory.create(new ImStrategyConfigProvider());
}
