/*
 * Zero-argument function that reads the "feed_digg_no_net" setting from the primary settings
 * provider as a DiggNoNetConfig, with null as the default value.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.ab.FeedDiggNoNetExp;

import kotlin.jvm.functions.Function0;

public final class DiggNoNetConfigSupplier extends LambdaBase implements Function0 {
    public DiggNoNetConfigSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SettingsManager.getPrimaryProvider().getSettingValue(FeedDiggNoNetExp.DiggNoNetConfig.class, null, "feed_digg_no_net", true);
    }
}
