/*
 * Applies a kids settings response in four independent steps. First, AB test parameters (taken
 * from the "tiktok" child when it has the right type) have every entry wrapped with "val", "vid"
 * and "type" data and are stored as one ConfigSnapshot, with the optimizer service told before and
 * after. Second, compliance settings are saved and passed to the setting service. Third, every
 * non-null listener is told the settings were applied. Fourth, behind a settings switch, screen
 * time break values go to the protection service.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.google.gson.k;
import com.google.gson.n;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.kids.common.response.KidsComplianceSettings;
import com.ss.android.ugc.aweme.kids.common.response.KidsSettings;
import com.ss.android.ugc.aweme.kids.common.response.KidsWellbeingSetting;
import com.ss.android.ugc.aweme.kids.setting.api.ISettingService;
import com.ss.android.ugc.aweme.performanceopt.api.IOptimizerHelperService;

import java.util.Map;

public final class KidsSettingsApplier implements KidsSettingsCallback {
    @Override // app.ui.KidsSettingsCallback
    public final void onFailure() {
    }

    @Override // app.ui.KidsSettingsCallback
    public final void onSuccess(KidsSettings kidsSettings) {
        // Stays 0 unless a wellbeing screen duration type is present.
        int screenDurationType = 0;
        if (kidsSettings.getAbTestParamStruct() instanceof n) {
            n abParams = kidsSettings.getAbTestParamStruct().LJIILIIL();
            k tiktokParams = abParams.LJJIIJ("tiktok");
            if (tiktokParams instanceof n) {
                // Descends one level only when the "tiktok" child is itself an n; otherwise the
                // top-level struct is the one that gets wrapped.
                abParams = (n) abParams.LJJIIJ("tiktok");
            }
            KidsServiceHolder.instance.getClass();
            // Each key is overwritten with its wrapper. A key "a" with value 5 becomes a new n
            // that is given 5 under "val", plus calls that pass 1 with "vid" and 2 with "type".
            for (Map.Entry<String, k> entry : abParams.entrySet()) {
                String key = entry.getKey();
                k value = entry.getValue();
                n wrappedValue = new n();
                wrappedValue.LJJ("val", value);
                wrappedValue.LJJIFFI(1, "vid");
                wrappedValue.LJJIFFI(2, "type");
                abParams.LJJ(key, wrappedValue);
            }
            ConfigSnapshotBuilder builder = new ConfigSnapshotBuilder();
            builder.settings = abParams;
            // The same object serves as settings, defaults and overrides, with no fallback.
            builder.defaults = abParams;
            builder.overrides = abParams;
            builder.fallback = null;
            ConfigSnapshot configSnapshot = new ConfigSnapshot(builder);
            ((IOptimizerHelperService) ServiceManager.get().getService(IOptimizerHelperService.class)).notifyAbConfigUpdate();
            ConfigManager2.getInstance().storeConfigs(configSnapshot);
            ((IOptimizerHelperService) ServiceManager.get().getService(IOptimizerHelperService.class)).notifyAbConfigUpdate();
        }
        KidsComplianceSettings complianceSettings = kidsSettings.getComplianceSettings();
        if (complianceSettings != null) {
            KidsServiceHolder.instance.getClass();
            // Compliance settings are kept in the local store before the setting service receives
            // them.
            KidsServiceHolder.complianceStore.store(complianceSettings);
            ((ISettingService) ServiceManager.get().getService(ISettingService.class)).updateComplianceSettings(complianceSettings);
        }
        // Runs even when the response carried neither AB parameters nor compliance settings.
        for (KidsSettingsListener kidsSettingsListener : KidsServiceHolder.listeners) {
            if (kidsSettingsListener != null) {
                kidsSettingsListener.onSettingsApplied();
            }
        }
        SettingsManager.getInstance().getClass();
        // The switch defaults to false, so without it the screen time break is never updated here.
        if (SettingsManager.getBooleanValue("kids_screen_time_break_android", false) && kidsSettings.getComplianceSettings() != null && kidsSettings.getComplianceSettings().getWellbeingSetting() != null) {
            KidsWellbeingSetting wellbeingSetting;
            Integer screenTimeBreaksValue;
            // A missing value maps to 0. For example, breaks of null and a duration type of 3 lead
            // to updateScreenTimeBreak(0, 3).
            int screenTimeBreaks = (kidsSettings.getComplianceSettings() == null || (wellbeingSetting = kidsSettings.getComplianceSettings().getWellbeingSetting()) == null || (screenTimeBreaksValue = wellbeingSetting.getScreenTimeBreaks()) == null) ? 0 : screenTimeBreaksValue.intValue();
            KidsComplianceSettings durationSettings = kidsSettings.getComplianceSettings();
            if (durationSettings != null) {
                KidsWellbeingSetting durationWellbeingSetting = durationSettings.getWellbeingSetting();
                if (durationWellbeingSetting != null) {
                    Integer durationType = durationWellbeingSetting.getScreenDurationType();
                    if (durationType != null) {
                        screenDurationType = durationType.intValue();
                    }
                }
            }
            ComplianceServiceProvider.getProtectionService().updateScreenTimeBreak(screenTimeBreaks, screenDurationType);
        }
    }
}
