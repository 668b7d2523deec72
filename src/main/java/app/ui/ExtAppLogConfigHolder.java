package app.ui;

import com.ss.android.ugc.aweme.experiment.ExtAppLogConfig;

/**
 * Lazy holder for the ext app log configuration.
 */
public final class ExtAppLogConfigHolder {

    /**
     * The loader returns this whenever settings yield null, so it must stay non-null.
     */
    public static final ExtAppLogConfig defaultConfig =
            new ExtAppLogConfig(0, 0, 0, 1, 1, 1);

    public static final DeferredValue2 lazyConfig =
            LazyFactory2.createLazy(new ExtAppLogConfigLoader());
}
