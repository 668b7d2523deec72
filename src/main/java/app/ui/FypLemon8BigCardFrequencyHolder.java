/*
 * Keeps the default big-card frequency config and two lazy values: the config itself and its
 * not-interested interval, which reads the first.
 */
package app.ui;

import com.ss.android.ugc.aweme.lemon.experiment.FypLemon8BigCardFrequencyConfig;

public final class FypLemon8BigCardFrequencyHolder {

    public static final FypLemon8BigCardFrequencyConfig defaultConfig = new FypLemon8BigCardFrequencyConfig(720);

    public static final LazyValue frequencyConfigLazy = LazyFactory2.create(new FypLemon8BigCardFrequencyFetcher());
    public static final LazyValue notInterestedIntervalLazy = LazyFactory2.create(new NotInterestedIntervalProvider());
}
