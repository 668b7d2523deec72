/*
 * Reports whether the setting "studio_music_detail_page_interaction_opt" is on; only the value 2
 * counts as on, and the setting falls back to 0.
 */
package app.ui;

public final class StudioMusicDetailOpt {
    public static final int DISABLED = 0;

    public static boolean isInteractionOptEnabled() {
        return SettingsManager2.getInstance().getIntValue(31744, 0, "studio_music_detail_page_interaction_opt", true) == 2;
    }
}
