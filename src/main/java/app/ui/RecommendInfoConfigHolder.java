/*
 * Holds a default recommend-info config built from (3, 3, 10), plus a lazy value that
 * RecommendInfoConfigProvider resolves on first access.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.source.utils.RecommendInfoConfig;

public final class RecommendInfoConfigHolder {

    public static final RecommendInfoConfigHolder INSTANCE = new RecommendInfoConfigHolder();

    public static final RecommendInfoConfig DEFAULT_CONFIG =
            new RecommendInfoConfig(3, 3, 10);

    public static final DeferredValue2 lazyConfig =
            LazyFactory2.lazy(new RecommendInfoConfigProvider());

}
