/*
 * Returns the studio_photo_mode_support_live_photo boolean from the primary provider's
 * getBooleanSafely, called with the extra arguments true and false. AutoCutFlag holds the result
 * in a Lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StudioPhotoModeLivePhotoSupplier extends Lambda<Boolean> implements Function0<Boolean> {
    @Override
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().getBooleanSafely(31744, "studio_photo_mode_support_live_photo", true, false);
    }

    public StudioPhotoModeLivePhotoSupplier() {
        super(0);
    }
}
