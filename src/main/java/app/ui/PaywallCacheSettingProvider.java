/*
 * Supplies the paywall cache setting as a no-argument function, falling back to the default
 * setting when the settings lookup yields null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.subscription.subonlyvideos.experiments.SubOnlyVideoPaywallCacheConfigSetting;

import kotlin.jvm.functions.Function0;

/**
 * Configuration provider for paywall cache settings.
 */
public final class PaywallCacheSettingProvider extends FunctionBase implements Function0 {

    public PaywallCacheSettingProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object result = SettingsManager.getInstance().getValue(
                "vhs_paywall_cache_setting",
                SubOnlyVideoPaywallCacheConfigSetting.PaywallCacheSetting.class,
                SubOnlyVideoPaywallCacheConfigSetting.DEFAULT_PAYWALL_CACHE_SETTING
        );

        // The default is also passed to the lookup itself, and a null result ends in that same
        // default here.
        if (result != null) {
            return result;
        }

        return SubOnlyVideoPaywallCacheConfigSetting.DEFAULT_PAYWALL_CACHE_SETTING;
    }
}
