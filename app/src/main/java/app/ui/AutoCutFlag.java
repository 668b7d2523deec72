/*
 * Exposes the studio_photo_mode_support_live_photo boolean from StudioPhotoModeLivePhotoSupplier
 * through a Lazy, and isEnabled unboxes it on each call.
 */
package app.ui;

import kotlin.Lazy;

public final class AutoCutFlag {

    public static final Lazy valueLazy = LazyFactory.lazy(new StudioPhotoModeLivePhotoSupplier());

    public static boolean isEnabled() {
        return ((Boolean) valueLazy.getValue()).booleanValue();
    }
}
