package app.ui;

import com.ss.android.ugc.aweme.experiment.anr.FrameworkPerfLockParams;

/**
 * Holds the lazily loaded framework perf lock params.
 */
public final class PerfLockParamsHolder {

    public static final DeferredValue2<FrameworkPerfLockParams> perfLockParams;

    static {
        // The loader is passed to LazyFactory2; callers read the value through getValue().
        perfLockParams = LazyFactory2.createLazy(new FrameworkPerfLockParamsLoader());
    }
}
