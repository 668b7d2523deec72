/*
 * Keeps the default live card update config and its lazily resolved value. getConfig returns the
 * value resolved from the "live_preview_card_update_config" setting, or that default.
 */
package app.ui;

import com.ss.android.ugc.aweme.ab.LiveCardUpdateConfig;

public final class LiveCardConfigHolder {

    public static final LiveCardUpdateConfig config = new LiveCardUpdateConfig(false, false, true, 0, false, 3, 0, 0, true);
    public static final DeferredValue2 configValue = LazyFactory2.create(new LiveCardUpdateConfigProvider());

    public static LiveCardUpdateConfig getConfig() {
        return (LiveCardUpdateConfig) configValue.getValue();
    }
}
