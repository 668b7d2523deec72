/*
 * Decides whether AI image tab features are on by combining a remote setting, feature flags and
 * the creation config from the AI theater feature service. isEnabled builds on
 * isProfileRecordEnabled plus a config entrance switch, and isGenerationEnabled builds on
 * isTabVisible plus a generation setting. Both underlying checks return false when the service's
 * creation config reports recording as blocked, so that block turns off every feature here.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.service.IAITheaterFeatureService;

public final class AIImageTabFeatureChecker implements AIImageTabFeature {
    @Override
    public final boolean isEnabled() {
        if(this.isProfileRecordEnabled() && AiTheaterProfileRecordConfigProvider.getConfig().enableAIImageTabEntrance) {
            return true;
        }

        return false;
    }

    @Override
    public final boolean isGenerationEnabled() {
        return this.isTabVisible() && (Boolean) AIImageSetting.INSTANCE.getValue();
    }

    @Override
    public final boolean isProfileRecordEnabled() {
        if(!SettingsManager2.getPrimaryProvider().getBoolean(31744, "ai_theater_profile_record_enable", true, false)) {
            return false;
        }

        IAITheaterFeatureService.featureProvider.getClass();
        IAITheaterFeatureService service = FeatureServiceHolder.getService();
        // A missing service or a null config does not block; only an explicit isRecordBlocked
        // result turns the feature off.
        if(service != null) {
            AigcSettings config = service.getCreationConfig();
            if(config != null && config.isRecordBlocked()) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final boolean isTabVisible() {
        // The global flag is checked first, so the feature service is not consulted at all while
        // the flag is off.
        if(!(Boolean) FeatureFlagValue.INSTANCE.getValue()) {
            return false;
        }

        IAITheaterFeatureService.featureProvider.getClass();
        IAITheaterFeatureService service = FeatureServiceHolder.getService();
        if(service != null) {
            AigcSettings config = service.getCreationConfig();
            if(config != null && config.isRecordBlocked()) {
                return false;
            }
        }

        return true;
    }
}
