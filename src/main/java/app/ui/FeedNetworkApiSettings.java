/*
 * Holds the default feed network API settings model and two lazy values built by LazyFactory2, one
 * around each provider.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.experiment.FeedNetworkApiMobSettingModel;

/**
 * Feed 网络埋点
 */
public final class FeedNetworkApiSettings {

    /**
     * Both providers pass this model to the settings lookup and also fall back to it on a null
     * result.
     */
    public static final FeedNetworkApiMobSettingModel defaultModel = new FeedNetworkApiMobSettingModel(false, null, 3,
            null);

    public static final LazyValue enableLazy = LazyFactory2.create(new FeedNetworkApiEnableProvider());

    public static final LazyValue apisLazy = LazyFactory2.create(new FeedNetworkApiListProvider());
}
