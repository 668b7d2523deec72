/*
 * Returns the boolean studio_mdp_use_recommend_music from the primary SettingsProvider, false when
 * unset.
 */
package app.ui;

public final class MdpRecommendMusic {
    public static boolean isMdpRecommendMusicEnabled() {
        return SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "studio_mdp_use_recommend_music", true, false);
    }
}
