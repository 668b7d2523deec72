/*
 * Holds the built-in default frontier registration config and a lazily computed value that
 * resolves the server setting, falling back to that default.
 */
package app.ui;

import com.ss.android.ugc.aweme.ab.FeedRegisterFrontierConfig;

public final class FeedRegisterFrontierConfigHolder {
    public static final FeedRegisterFrontierConfig frontierConfig = new FeedRegisterFrontierConfig(60, 30, false, true, 3000L, 25000L);
    public static final DeferredValue2 frontierConfigValue = LazyFactory2.create(new FeedRegisterFrontierConfigProvider());
}
