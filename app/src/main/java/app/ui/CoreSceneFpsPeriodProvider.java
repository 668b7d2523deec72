/*
 * Reads the "core_scene_fps_period" long, passing 30000; CoreSceneFpsPeriodResolver still replaces
 * any non-positive result with 30000.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CoreSceneFpsPeriodProvider extends Lambda<Long> implements Function0<Long> {
    public CoreSceneFpsPeriodProvider() {
        super(0);
    }

    @Override
    public Long invoke() {
        return SettingsManager2.getPrimaryProvider()
                .getLong(0x7C00, 30000L, "core_scene_fps_period", true);
    }
}
