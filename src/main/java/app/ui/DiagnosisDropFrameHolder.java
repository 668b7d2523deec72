/*
 * Pairs the drop frame flag reader with the sampler that depends on it, both as DeferredValue2s.
 */
package app.ui;

public final class DiagnosisDropFrameHolder {
    public static final DeferredValue2 dropFrameFlagLazy = LazyFactory2.lazy(new DiagnosisDropFrameProvider());
    public static final DeferredValue2 dropFrameSamplerLazy = LazyFactory2.lazy(new DiagnosisDropFrameSampler());
}
