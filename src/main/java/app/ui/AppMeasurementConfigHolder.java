/*
 * Default measurement config, its lazily loaded value and one interval taken from it.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ams.adapter.experiment.AppMeasurementOptConfig;

public final class AppMeasurementConfigHolder {
    public static final AppMeasurementOptConfig config = new AppMeasurementOptConfig(200L);
    public static final DeferredValue2 deferredConfig = LazyFactory2.lazy(new AppMeasurementConfigLoader());
    /**
     * Runs the loader during class init; the loader reads config, so config must stay declared
     * above.
     */
    public static final long scheduleLoopInterval = ((AppMeasurementOptConfig)deferredConfig.getValue()).scheduleLoopInterval;
}
