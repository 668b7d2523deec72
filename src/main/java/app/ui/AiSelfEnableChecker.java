/*
 * Decides whether the AI self feature is on by combining a settings flag, a reflective class probe
 * and the theater service's creation config.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.service.IAITheaterFeatureService;

public final class AiSelfEnableChecker {
    public static final AiSelfEnableChecker INSTANCE = new AiSelfEnableChecker();

    /**
     * Returns true only when ai_self_enable is on, the named class loads, and the theater service
     * is absent or its creation config is null or disabled. Every other path returns false,
     * including a failed class load.
     */
    public static final boolean isAiSelfEnabled() {
        SettingsManager settingsManagerInstance = SettingsManager.getInstance();
        if (settingsManagerInstance.getBoolean(31744, "ai_self_enable", true, false)) {
            INSTANCE.getClass();
            Object objCreateFailure;
            // Probe whether the AIME services implementation is on the classpath.
            try {
                objCreateFailure = Class.forName("com.ss.android.ugc.aweme.aime.services.AIMEServicesImpl");
                Result.constructorImpl(objCreateFailure);
            } catch (Throwable th) {
                objCreateFailure = new ResultFailure(th);
                Result.constructorImpl(objCreateFailure);
            }
            // A ResultFailure here means the class could not be loaded or initialised, which skips
            // straight to the false return.
            if (!Result.isFailureImpl(objCreateFailure) && objCreateFailure != null) {
                IAITheaterFeatureService.Companion.getClass();
                IAITheaterFeatureService iAITheaterFeatureService = TheaterServiceProvider.getService();
                if (iAITheaterFeatureService == null) {
                    return true;
                }
                AigcSettings creationConfig = iAITheaterFeatureService.getCreationConfig();
                // An enabled creation config does not return here, so it falls through and turns
                // this feature off.
                if (creationConfig == null || !creationConfig.isEnabled()) {
                    return true;
                }
            }
        }
        return false;
    }
}
