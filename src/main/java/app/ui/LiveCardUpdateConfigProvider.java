/*
 * Resolves the live card update config from the "live_preview_card_update_config" setting. It
 * passes LiveCardConfigHolder's default into the lookup and returns that same default when the
 * lookup yields null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ab.LiveCardUpdateConfig;

import kotlin.jvm.functions.Function0;

public final class LiveCardUpdateConfigProvider extends LambdaBase implements Function0 {
    public LiveCardUpdateConfigProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object value = SettingsManager2.getPrimaryProvider().getSettingValue(
                LiveCardUpdateConfig.class,
                LiveCardConfigHolder.config,
                "live_preview_card_update_config",
                true
        );
        return value == null ? LiveCardConfigHolder.config : value;
    }
}
