/*
 * Lazy loader for the search preload active config that falls back to SearchActiveConfigHolder's
 * default when settings throw or return null.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.common.config.SearchActiveConfig;

import kotlin.jvm.functions.Function0;

public final class ActiveConfigLoader extends AbstractLambda implements Function0 {
    public ActiveConfigLoader() {
        // Arity 0 matches the no-argument Function0 contract.
        super(0);
    }

    @Override
    public final Object invoke() {
        // Any Throwable from the settings read is swallowed, so the lazy value always resolves to
        // some config.
        try {
            SearchActiveConfig searchActiveConfig = (SearchActiveConfig) SettingsManager.getInstance().getValueSafely(SearchActiveConfig.class, SearchActiveConfigHolder.DEFAULT_CONFIG, "search_preload_active_config", true);
            if (searchActiveConfig != null) {
                return searchActiveConfig;
            }
        } catch (Throwable unused) {
        }
        return SearchActiveConfigHolder.DEFAULT_CONFIG;
    }
}
