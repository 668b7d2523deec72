/*
 * Holds settings values as DeferredValue2 fields, each built by LazyFactory2.create from a
 * Function0 getter whose invoke produces the value. The getters shown alongside each read one
 * field of the config returned by getBsrConfig, and that config comes from bsrConfigLazy. So
 * resolving any of those values goes through bsrConfigLazy first. The static accessors at the
 * bottom unwrap values by casting getValue() to the expected boxed or numeric type.
 */
package app.ui;

import com.ss.android.ugc.aweme.bsr.BSRConfig;

public final class BsrSettings {
    /**
     * Constant true; isEnabled returns it unchanged, so no runtime setting switches it.
     */
    public static final boolean enabledFlag = true;
    /**
     * A BSRConfig built from fixed constructor arguments, mostly zero, false or null.
     */
    public static final BSRConfig DEFAULT_BSR_CONFIG = new BSRConfig(0, 0, 0, 0, 0, 0.0f, false, null, 0, 0.0f, false, false, 0, 0.0f, false, false, 0, 0, 0, 0.0f, false, false, false, null, null, false, null, false, 268435455, null);

    /**
     * Each of these names matches the BSRConfig field its getter reads; for example,
     * fypFirstFeedTimeLazy yields getBsrConfig().fypFirstFeedTime.
     */
    public static final DeferredValue2 fypFirstFeedTimeLazy = LazyFactory2.create(new FypFirstFeedTimeGetter());
    public static final DeferredValue2 fypEnterTimeLazy = LazyFactory2.create(new FypEnterTimeGetter());
    public static final DeferredValue2 fypFpsBlockThresholdFrames = LazyFactory2.create(new FypFpsBlockThresholdFramesGetter());
    public static final DeferredValue2 fyp5vvBadVVCount = LazyFactory2.create(new Fyp5vvBadVvCountGetter());
    public static final DeferredValue2 vodContinuousBadVVCount = LazyFactory2.create(new VodContinuousBadVvCountGetter());
    public static final DeferredValue2 vodBadVVRatio = LazyFactory2.create(new VodBadVvRatioGetter());
    public static final DeferredValue2 fyp5vvBadScrollCount = LazyFactory2.create(new Fyp5vvBadScrollCountGetter());
    public static final DeferredValue2 fypContinuousBadScrollCount = LazyFactory2.create(new FypContinuousBadScrollCountGetter());
    public static final DeferredValue2 fypBadScrollRatio = LazyFactory2.create(new FypBadScrollRatioGetter());
    public static final DeferredValue2 fypBadScrollSettingLazy = LazyFactory2.create(new FypBadScrollEnabledGetter());

    public static final DeferredValue2 icFirstFrameEventNames = LazyFactory2.create(new IcFirstFrameEventNamesGetter());
    public static final DeferredValue2 vodEnterTimeLazy = LazyFactory2.create(new VodEnterTimeGetter());
    public static final DeferredValue2 icRenderFps = LazyFactory2.create(new IcRenderFpsGetter());
    /**
     * Unlike its neighbours, this getter derives a Boolean: true when either
     * fypFpsMonitorJankPercentOpen or fypFpsMonitorBigJankOpen is set in the config.
     */
    public static final DeferredValue2 fypFpsMonitorOpen = LazyFactory2.create(new FypFpsMonitorOpenGetter());
    public static final DeferredValue2 fypFpsMonitorJankPercentOpen = LazyFactory2.create(new FypFpsMonitorJankPercentOpenGetter());
    public static final DeferredValue2 fypFpsMonitorSettingLazy = LazyFactory2.create(new FypFpsMonitorSettingGetter());
    public static final DeferredValue2 fypFpsMonitorExtraSettingLazy = LazyFactory2.create(new FypFpsMonitorExtraSettingGetter());
    public static final DeferredValue2 fypFpsMonitorJankPercent = LazyFactory2.create(new FypFpsMonitorJankPercentGetter());
    public static final DeferredValue2 fypFpsMonitorBigJankOpen = LazyFactory2.create(new FypFpsMonitorBigJankOpenGetter());
    public static final DeferredValue2 fypFpsMonitorBigJankReportOpen = LazyFactory2.create(new FypFpsMonitorBigJankReportOpenGetter());
    public static final DeferredValue2 fypFpsMonitorBigJankTime = LazyFactory2.create(new FypFpsMonitorBigJankTimeGetter());
    public static final DeferredValue2 fypBadScrollReport = LazyFactory2.create(new FypBadScrollReportGetter());
    public static final DeferredValue2 fypScrollExtraSettingLazy = LazyFactory2.create(new FypScrollExtraSettingGetter());
    public static final DeferredValue2 icExtraSettingLazy = LazyFactory2.create(new IcExtraSettingGetter());
    public static final DeferredValue2 icEnterEvent = LazyFactory2.create(new IcEnterEventGetter());
    public static final DeferredValue2 vodEnterEvent = LazyFactory2.create(new VodEnterEventGetter());
    public static final DeferredValue2 vodExtraSettingLazy = LazyFactory2.create(new VodExtraSettingGetter());
    public static final DeferredValue2 pspBSRReportException = LazyFactory2.create(new PspBsrExceptionGetter());
    public static final DeferredValue2 zeroVVFilterOpen = LazyFactory2.create(new ZeroVvFilterOpenGetter());

    /**
     * The shared source for the other values, since the getters shown call getBsrConfig, which
     * reads this field.
     */
    public static final DeferredValue2 bsrConfigLazy = LazyFactory2.create(new BsrConfigGetter());

    /**
     * Casts without a null check, so callers receive whatever bsrConfigLazy yields; a value of
     * another type throws ClassCastException here.
     */
    public static BSRConfig getBsrConfig() {
        return (BSRConfig) bsrConfigLazy.getValue();
    }

    public static final boolean isEnabled() {
        return enabledFlag;
    }

    /**
     * Unboxes to a primitive; a null deferred value would throw NullPointerException at
     * booleanValue().
     */
    public static final boolean isFypFpsMonitorOpen() {
        return ((Boolean) fypFpsMonitorOpen.getValue()).booleanValue();
    }

    /**
     * Casting to Number rather than Float accepts any numeric box and converts it with
     * floatValue(); for example, a Double 0.25 becomes 0.25f.
     */
    public static final float getFypBadScrollRatio() {
        return ((Number) fypBadScrollRatio.getValue()).floatValue();
    }

    public static final boolean isFypBadScrollEnabled() {
        return ((Boolean) fypBadScrollSettingLazy.getValue()).booleanValue();
    }

    public static final float getVodBadVVRatio() {
        return ((Number) vodBadVVRatio.getValue()).floatValue();
    }

    /**
     * longValue() converts whatever number is stored, so an Integer 300 returns 300L and a Float
     * 1.9 is truncated to 1.
     */
    public static final long getVodEnterTime() {
        return ((Number) vodEnterTimeLazy.getValue()).longValue();
    }
}
