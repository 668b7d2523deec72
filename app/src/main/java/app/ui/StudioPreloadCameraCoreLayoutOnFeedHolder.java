/*
 * Caches the camera core layout preload mode lazily. isEnabled is true only for 1 or 2, so the
 * supplier's gated 0 reads as disabled.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class StudioPreloadCameraCoreLayoutOnFeedHolder {
    public static final Lazy value = LazyKt.lazy(new StudioPreloadCameraCoreLayoutOnFeedSupplier());

    public static final boolean isEnabled() {
        Lazy e = value;
        return ((Number) e.getValue()).intValue() == 1 || ((Number) e.getValue()).intValue() == 2;
    }
}
