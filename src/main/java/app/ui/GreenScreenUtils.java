/*
 * Decides green-screen status from the useCameraGreenScreenV2 setting: the effect's V2 flag when
 * the setting is on, EffectUtils7's check when it is off.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class GreenScreenUtils {
    public static boolean isGreenScreen(Effect effect) {
        if (GreenScreenSettings.useCameraGreenScreenV2.getValue().booleanValue()) {
            return effect.isCameraGreenScreenV2();
        }
        return EffectUtils7.isGreenScreenEffect(effect);
    }
}
