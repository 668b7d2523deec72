/*
 * Any nonzero integer read for the AME official icon and apply effects setting counts as enabled,
 * negatives included.
 */
package app.ui;

public final class AmeOfficialIconFlag {
    public static final boolean isAmeOfficialIconAndApplyEffectsEnabled() {
        return SettingsManager2.getPrimaryProvider().getInt(
                31744,
                0,
                "ame_official_icon_and_apply_effects",
                true
        ) != 0;
    }
}
