/*
 * Holds the cold-boot trace settings as one config holder and six derived holders, each wrapping a
 * factory object whose result getValue produces. The derived factories all read getConfig, so
 * every path goes through configHolder, and the sample gate also reads openSamplingHolder for its
 * rate.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.diagnosis.MainThreadTraceConfig;

public final class ColdBootTraceConfigHolder {
	public static final MainThreadTraceConfig defaultConfig;
	public static final DeferredValue2 configHolder;
	public static final DeferredValue2 sampleGateHolder;
	public static final DeferredValue2 openSamplingHolder;
	public static final DeferredValue2 measureTimeHolder;
	public static final DeferredValue2 dumpIntervalHolder;
	public static final DeferredValue2 sampleIntervalHolder;
	public static final DeferredValue2 reportPoolSizeHolder;
	static {
		// defaultConfig is assigned first because ColdBootTraceConfigFactory hands it to the
		// settings lookup as the fallback and returns it on null or failure.
		defaultConfig = new MainThreadTraceConfig(false, 0.05F, 300L, 30L, 30000L, 5);
		configHolder = LazyFactory2.lazy(new ColdBootTraceConfigFactory());
		sampleGateHolder = LazyFactory2.lazy(new ColdBootSampleGate());
		openSamplingHolder = LazyFactory2.lazy(new ColdBootSamplingOpenFactory());
		measureTimeHolder = LazyFactory2.lazy(new ColdBootMeasureTimeFactory());
		dumpIntervalHolder = LazyFactory2.lazy(new ColdBootDumpIntervalFactory());
		sampleIntervalHolder = LazyFactory2.lazy(new ColdBootSampleIntervalFactory());
		reportPoolSizeHolder = LazyFactory2.lazy(new ColdBootReportPoolSizeFactory());
	}

	/**
	 * The cast holds because the config factory ends every path with either a non-null setting or
	 * the non-null defaultConfig.
	 */
	public static MainThreadTraceConfig getConfig() {
        return (MainThreadTraceConfig) configHolder.getValue();
    }
}
