/*
 * Exposes the allowExpandOnVideo flag from a config loaded lazily through ExpandVideoConfigLoader,
 * backed by a built-in default.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.experiment.ExpandVideoConfig;

public final class ExpandVideoHolder {
    public static final ExpandVideoConfig DEFAULT_CONFIG = new ExpandVideoConfig(true, 0);
    public static final LazyValue configHolder = LazyFactory2.createLazy(new ExpandVideoConfigLoader());

    public static final boolean isExpandOnVideoAllowed() {
        ExpandVideoConfig config = (ExpandVideoConfig) configHolder.getValue();
        // A null config, which the loader returns for a value of the wrong type, falls back to
        // DEFAULT_CONFIG.
        return (config == null ? DEFAULT_CONFIG : config).allowExpandOnVideo;
    }
}
