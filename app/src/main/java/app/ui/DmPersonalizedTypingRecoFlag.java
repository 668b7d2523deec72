/*
 * Personalized typing recommendations count as enabled only when the integer setting equals
 * exactly 1.
 */
package app.ui;

public final class DmPersonalizedTypingRecoFlag {
    public static boolean isDmPersonalizedTypingRecoEnabled() {
        return SettingsManager2.getPrimaryProvider().getInt(
                31744,
                0,
                "dm_personalized_typing_reco",
                true
        ) == 1;
    }
}
