/*
 * Reads the feed network API settings model from the primary settings provider under
 * "feed_network_api_mob_setting" and returns its enable flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.experiment.FeedNetworkApiMobSettingModel;

import kotlin.jvm.functions.Function0;

public final class FeedNetworkApiEnableProvider extends LambdaBase implements Function0<Boolean> {

    public FeedNetworkApiEnableProvider() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        FeedNetworkApiMobSettingModel feedNetworkApiMobSettingModel = (FeedNetworkApiMobSettingModel) SettingsManager2.getPrimaryProvider().get(FeedNetworkApiMobSettingModel.class, FeedNetworkApiSettings.defaultModel, "feed_network_api_mob_setting", true);
        // The default model is passed to get and also checked here, so a null result from the
        // provider still yields a model to read.
        if (feedNetworkApiMobSettingModel == null) {
            feedNetworkApiMobSettingModel = FeedNetworkApiSettings.defaultModel;
        }
        return feedNetworkApiMobSettingModel.enable;
    }
}
