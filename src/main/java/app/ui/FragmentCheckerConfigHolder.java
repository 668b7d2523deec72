/*
 * Builds the fallback Config first, then a lazy value from FragmentCheckerConfigLoader, which
 * reads that fallback.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.Config;

public final class FragmentCheckerConfigHolder {
    public static final DeferredValue2 lazyConfig;
    public static final Config defaultConfig;

    static {
        defaultConfig = new Config(false, 0, null);
        lazyConfig = LazyFactory2.createLazy(new FragmentCheckerConfigLoader());
    }
}
