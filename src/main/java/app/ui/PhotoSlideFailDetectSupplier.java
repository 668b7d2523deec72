/*
 * Reads the bounded integer "photo_mode_slide_fail_detect_switch", with 0 and 2 passed as bounds,
 * and returns it boxed without mapping it to a boolean.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PhotoSlideFailDetectSupplier extends LambdaBase implements Function0 {
    public PhotoSlideFailDetectSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsProvider.getPrimaryProvider().getBoundedInt(31744, 0, 2, "photo_mode_slide_fail_detect_switch", true);
    }
}
