/*
 * Caches the "photo_mode_remove_surface_exp" integer; any positive value, e.g. 3, enables it,
 * while 0 or a negative does not.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PhotoModeRemoveSurfaceGate {
    public static final Lazy<Integer> value =
            LazyKt.lazy(new PhotoModeRemoveSurfaceProvider());

    public static boolean isEnabled() {
        return value.getValue() > 0;
    }
}
