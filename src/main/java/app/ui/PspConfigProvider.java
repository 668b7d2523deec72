/*
 * Supplies the strategy center config on invoke: it asks the primary settings provider for the
 * config under a fixed key and falls back to the default config when the lookup returns null or
 * throws.
 */
package app.ui;

import com.ss.android.ugc.aweme.psp.PSPSettings;

import kotlin.jvm.functions.Function0;

public final class PspConfigProvider extends LambdaBase implements Function0 {
    public PspConfigProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PSPSettings.TTMCenterConfig config;
        try {
            SettingsManager provider = SettingsManager.getPrimaryProvider();
            config = PSPSettings.DEFAULT_CONFIG;
            PSPSettings.TTMCenterConfig result = (PSPSettings.TTMCenterConfig) provider.getObject(PSPSettings.TTMCenterConfig.class, config, "ttk_psp_strategy_center_config", true);
            if (result != null) {
                return result;
            }
        } catch (Throwable th) {
            config = PSPSettings.DEFAULT_CONFIG;
        }
        return config;
    }
}
