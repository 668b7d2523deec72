/*
 * Reads the setting keyed edit_effect_show_with_shoot_prop once, at class initialization, passing
 * false along with the key.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class EditEffectShowWithShootProp {
    public static final boolean editEffectShowWithShootProp;

    static {
        editEffectShowWithShootProp =
                SettingsManager.LIZLLL().LIZ("edit_effect_show_with_shoot_prop", false);
    }
}
