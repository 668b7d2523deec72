/*
 * Reads "saf_scene_nav_bar_fix_4240" through getIntByType for SafSceneNavBarFixHolder.value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SafSceneNavBarFixProvider extends Lambda<Integer> implements Function0<Integer> {
    public SafSceneNavBarFixProvider() {
        super(0);
    }

    @Override
    public Integer invoke() {
        try {
            return SettingsManager2.getPrimaryProvider()
                    .getIntByType(0x7C00, 0, 2, "saf_scene_nav_bar_fix_4240", true);
        } catch (Throwable e) {
            return 0;
        }
    }
}
