/*
 * Keeps a fallback paging-duration config and a deferred value built from
 * FeedPagingDurationLoader.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.ab.FeedPagingDurationConfig;

public final class FeedPagingDurationHolder {
    public static final FeedPagingDurationConfig defaultConfig = new FeedPagingDurationConfig(false, 0, -1, -1, -1.0f, -1.0f);
    public static final DeferredValue2 configLazy = LazyFactory2.create(new FeedPagingDurationLoader());
}
