/*
 * Holds the built-in DMSessionLoadConfig and a lazily loaded one. getConfig goes through
 * configLazy, whose DMSessionLoadConfigLoader reads the remote setting and falls back to config.
 * config is declared first, so the fallback is already set when the loader reads it.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.experiment.DMSessionLoadConfig;

public final class DMSessionLoadConfigHolder {

    public static final DMSessionLoadConfig config = new DMSessionLoadConfig(
            1,
            false,
            1,
            20,
            true,
            2,
            true,
            100,
            500L,
            500L,
            false,
            false,
            true,
            true,
            20,
            false
    );

    public static final DeferredValue2<DMSessionLoadConfig> configLazy =
            LazyFactory2.createLazy(new DMSessionLoadConfigLoader());

    public static DMSessionLoadConfig getConfig() {
        return configLazy.getValue();
    }
}
