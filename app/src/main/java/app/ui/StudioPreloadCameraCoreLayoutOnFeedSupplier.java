/*
 * Returns 0 without reading studio_preload_camera_core_layout_on_feed when the preload files flag
 * is off. Otherwise it returns that integer setting: with the flag on and the setting at 2, it
 * gives 2.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StudioPreloadCameraCoreLayoutOnFeedSupplier extends Lambda implements Function0 {
    public StudioPreloadCameraCoreLayoutOnFeedSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        if (!CreativeToolsPreloadCoreLayoutFiles.isPreloadEnabled()) {
            return 0;
        }
        return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "studio_preload_camera_core_layout_on_feed", true);
    }
}
