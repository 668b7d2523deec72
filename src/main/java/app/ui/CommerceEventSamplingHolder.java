/*
 * Keeps the commerce event sampling config behind one lazy value and derives the method, rate and
 * events lazies from it, so each derived provider reads the same loaded config.
 */
package app.ui;

import com.bytedance.android.commercialize.track.sampling.CommerceEventSamplingConfig;

import kotlin.jvm.functions.Function0;

public final class CommerceEventSamplingHolder {
    /**
     * Passed to the settings lookup and returned by the loader when that lookup yields null.
     */
    public static final CommerceEventSamplingConfig defaultConfig = new CommerceEventSamplingConfig(null,0,0.0d, 7, null);

    public static final LazyValue configLazy = LazyFactory2.lazy((Function0)(new CommerceSamplingConfigLoader()));
    public static final LazyValue sampleMethodLazy = LazyFactory2.lazy((Function0)(new CommerceSampleMethodProvider()));
    public static final LazyValue sampleRateLazy = LazyFactory2.lazy((Function0)(new CommerceSampleRateProvider()));
    public static final LazyValue sampleEventsLazy = LazyFactory2.lazy((Function0)(new CommerceSampleEventsProvider()));
}
