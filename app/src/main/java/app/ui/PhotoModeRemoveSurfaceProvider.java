/*
 * Reads the integer setting "photo_mode_remove_surface_exp" for PhotoModeRemoveSurfaceGate.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhotoModeRemoveSurfaceProvider extends Lambda<Integer> implements Function0<Integer> {
    public PhotoModeRemoveSurfaceProvider() {
        super(0);
    }

    @Override
    public Integer invoke() {
        try {
            return SettingsManager2.getPrimaryProvider()
                    .getInt(0x7C00, 0, "photo_mode_remove_surface_exp", true);
        } catch (Exception e) {
            return 0;
        }
    }
}
