/*
 * Loads the narrow screen adaption config from the primary settings provider under
 * "narrow_screen_adaption_exp", with NarrowScreenOptHelper.defaultConfig as the default.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.ab.NarrowScreenOptConfig;

import kotlin.jvm.functions.Function0;

public final class NarrowScreenConfigLoader extends LambdaBase implements Function0 {
    public NarrowScreenConfigLoader() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            return (NarrowScreenOptConfig) SettingsManager2.getPrimaryProvider().getConfigValue(NarrowScreenOptConfig.class, NarrowScreenOptHelper.defaultConfig, "narrow_screen_adaption_exp", true);
        } catch (Exception e) {
            // Any exception yields a new config that holds the same values as the default.
            return new NarrowScreenOptConfig(0, 100, false);
        }
    }
}
