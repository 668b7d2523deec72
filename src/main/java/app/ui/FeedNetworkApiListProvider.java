/*
 * Reads the same settings model as FeedNetworkApiEnableProvider, with the same null fallback to
 * the default model. It returns the result of CollectionExtensions.copyOf applied to its apis
 * list.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.experiment.FeedNetworkApiMobSettingModel;

import kotlin.jvm.functions.Function0;

public final class FeedNetworkApiListProvider extends LambdaBase implements Function0 {

    public FeedNetworkApiListProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        FeedNetworkApiMobSettingModel value =
                (FeedNetworkApiMobSettingModel) SettingsManager2.getPrimaryProvider().get(FeedNetworkApiMobSettingModel.class,
                        FeedNetworkApiSettings.defaultModel,
                        "feed_network_api_mob_setting", true);
        // The default model stands in whenever the provider yields null, so apis is always read
        // from a non-null model.
        if (value == null) {
            value = FeedNetworkApiSettings.defaultModel;
        }
        return CollectionExtensions.copyOf(value.apis);
    }
}
