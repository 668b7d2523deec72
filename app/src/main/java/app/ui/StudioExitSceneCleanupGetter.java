/*
 * Supplies the boolean at "studio_tools_exit_scene_unused_file_cleanup" from the primary provider,
 * re-read on every invoke; StudioExitSceneCleanupHolder caches it through a lazy.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class StudioExitSceneCleanupGetter extends Lambda<Boolean> implements Function0<Boolean> {
    public StudioExitSceneCleanupGetter() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(
                31744,
                "studio_tools_exit_scene_unused_file_cleanup",
                true,
                false
        );
    }
}
