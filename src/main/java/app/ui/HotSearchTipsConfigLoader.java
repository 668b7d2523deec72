/*
 * Serves as the initializer that HotSearchTipsConfigHolder passes to LazyFactory2.lazy for its
 * config.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.entry.searchbubble.config.HomepageHotSearchTipsConfig;

import kotlin.jvm.functions.Function0;

/** Loads the {@link HomepageHotSearchTipsConfig} from settings, falling back to defaults. */
public final class HotSearchTipsConfigLoader extends LambdaBase implements Function0 {

    public HotSearchTipsConfigLoader() {
        super(0);
    }

    @Override
    public Object invoke() {
        Object loaded = SettingsManager2.getPrimaryProvider()
                .getObject(
                        HomepageHotSearchTipsConfig.class,
                        HotSearchTipsConfigHolder.config,
                        "homepage_hot_search_tips_config",
                        true);
        // The holder's static config is passed as the default; a null result still yields a
        // freshly built config, not that shared one.
        return loaded == null ? new HomepageHotSearchTipsConfig() : loaded;
    }
}
