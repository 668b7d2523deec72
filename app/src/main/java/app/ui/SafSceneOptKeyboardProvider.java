/*
 * Reads "saf_scene_opt_keyboard" through getIntByType for SafSceneOptKeyboardHolder.value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SafSceneOptKeyboardProvider extends Lambda<Integer> implements Function0<Integer> {
    public SafSceneOptKeyboardProvider() {
        super(0);
    }

    @Override
    public Integer invoke() {
        try {
            return SettingsManager2.getPrimaryProvider()
                    .getIntByType(0x7C00, 0, 2, "saf_scene_opt_keyboard", true);
        } catch (Throwable e) {
            return 0;
        }
    }
}
