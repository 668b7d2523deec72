/*
 * Supplies the paging-duration config read from settings under feed_paging_duration_config, using
 * FeedPagingDurationHolder.defaultConfig as the default.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.ab.FeedPagingDurationConfig;

import kotlin.jvm.functions.Function0;

public final class FeedPagingDurationLoader extends _0mlQ implements Function0<Object> {
    public FeedPagingDurationLoader() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object value = SettingsManager2.getPrimaryProvider().getValue(FeedPagingDurationConfig.class, FeedPagingDurationHolder.defaultConfig, "feed_paging_duration_config", true);
        // A null from the provider is replaced by the default, so invoke never returns null.
        if (value == null) {
            value = FeedPagingDurationHolder.defaultConfig;
        }
        return value;
    }
}
