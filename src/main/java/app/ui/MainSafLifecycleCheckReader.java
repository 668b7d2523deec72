/*
 * Reads the main lifecycle check setting from the settings manager under its key, passing the
 * setting's default as fallback. A null result or any throwable during the read is also answered
 * with that default.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.main.MainSAFLifecycleCheckSetting;

import kotlin.jvm.functions.Function0;

public final class MainSafLifecycleCheckReader extends LambdaBase implements Function0 {

    @Override
    public MainSAFLifecycleCheckSetting.MetaData invoke() {
        try {
            SettingsManager settingsManager = SettingsManager.getInstance();
            MainSAFLifecycleCheckSetting.MetaData mainSAFLifecycleCheckSetting =
                    settingsManager.getValue("enable_main_saf_lifecycle_check_crash", MainSAFLifecycleCheckSetting.MetaData.class, MainSAFLifecycleCheckSetting.DEFAULT);
            // A null result is replaced by the default here as well as through the fallback
            // argument.
            if (mainSAFLifecycleCheckSetting != null) {
                return mainSAFLifecycleCheckSetting;
            }
            return MainSAFLifecycleCheckSetting.DEFAULT;
        } catch (Throwable t) {
            return MainSAFLifecycleCheckSetting.DEFAULT;
        }
    }

    public MainSafLifecycleCheckReader() {
        super(0);
    }
}
