/*
 * Reads the boolean setting "photo_mode_show_see_more_in_title" from the primary provider and
 * returns it boxed for PhotoModeSeeMoreHolder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PhotoModeSeeMoreSupplier extends LambdaBase implements Function0 {
    public PhotoModeSeeMoreSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsProvider.getPrimaryProvider().getBoolean(31744, "photo_mode_show_see_more_in_title", true, false);
    }
}
