/*
 * Resolves a frequency config once at class initialisation from SettingsManager, with (4, 1) as
 * the default.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.profile.platform.ab.ProfileInteractionTipsFrequencyData;

public final class ProfileInteractionTipsSettings {
    public static final ProfileInteractionTipsFrequencyData config;

    static {
        ProfileInteractionTipsFrequencyData defaultConfig = new ProfileInteractionTipsFrequencyData(4, 1);
        ProfileInteractionTipsFrequencyData value = (ProfileInteractionTipsFrequencyData) SettingsManager.getInstance().getValue("profile_interaction_tips_frequency", ProfileInteractionTipsFrequencyData.class, defaultConfig);
        // A null lookup result also yields the default, so config is never null after
        // initialisation.
        config = value != null ? value : defaultConfig;
    }

}
