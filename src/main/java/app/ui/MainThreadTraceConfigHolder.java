/*
 * Holds the main-thread trace settings as one config holder and six derived holders, each wrapping
 * a factory object whose result getValue produces. The derived factories read getConfig, so all of
 * them go through configHolder. The sample gate also reads openSamplingHolder, and isSampled
 * exposes the gate's answer.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.diagnosis.MainThreadTraceConfig;

public final class MainThreadTraceConfigHolder {
    public static final MainThreadTraceConfig defaultConfig;
    public static final DeferredValue2 configHolder;
    public static final DeferredValue2 sampleGateHolder;
    public static final DeferredValue2 openSamplingHolder;
    public static final DeferredValue2 measureTimeHolder;
    public static final DeferredValue2 dumpIntervalHolder;
    public static final DeferredValue2 sampleIntervalHolder;
    public static final DeferredValue2 reportPoolSizeHolder;
    static {
        // defaultConfig is assigned first because MainThreadTraceConfigFactory passes it to the
        // settings lookup as the fallback and returns it on null or failure.
        defaultConfig = new MainThreadTraceConfig(false, 0.05F, 300L, 30L, 30000L, 5);
        configHolder = LazyFactory2.lazy(new MainThreadTraceConfigFactory());
        sampleGateHolder = LazyFactory2.lazy(new MainThreadSampleGate());
        openSamplingHolder = LazyFactory2.lazy(new MainThreadSamplingOpenFactory());
        measureTimeHolder = LazyFactory2.lazy(new MainThreadMeasureTimeFactory());
        dumpIntervalHolder = LazyFactory2.lazy(new MainThreadDumpIntervalFactory());
        sampleIntervalHolder = LazyFactory2.lazy(new MainThreadSampleIntervalFactory());
        reportPoolSizeHolder = LazyFactory2.lazy(new MainThreadReportPoolSizeFactory());
    }
    public static MainThreadTraceConfig getConfig() {
        // The cast holds because the config factory ends every path with either a non-null setting
        // or the non-null defaultConfig.
        return (MainThreadTraceConfig) configHolder.getValue();
    }

    /**
     * Unboxes the gate's answer, which is true only when tracing is open and the random draw fell
     * below the sampling rate.
     */
    public static final boolean isSampled() {
        return (Boolean) sampleGateHolder.getValue();
    }
}
