/*
 * Returns the integer setting "studio_enable_mix_editing_effect_match_music_rule", read again on
 * every call.
 */
package app.ui;

public final class MixEditingMusicMatchConfig {

    static {
        // Reading the NO_MATCH ordinal at class load forces MusicPanelMode to initialise; the
        // value itself is discarded.
        MusicPanelMode.NO_MATCH.ordinal();
    }

    public static int getMixEditingMusicMatchRule() {
        return SettingsManager2.getPrimaryProvider().getInt(
                31744,
                0,
                "studio_enable_mix_editing_effect_match_music_rule",
                true
        );
    }
}
