/*
 * Reads the boolean setting "photo_mode_disable_autoplay_in_feed" from the primary provider and
 * returns it boxed for PhotoModeAutoplayHolder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PhotoModeAutoplaySupplier extends LambdaBase implements Function0 {
    public PhotoModeAutoplaySupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return SettingsProvider.getPrimaryProvider().getBoolean(31744, "photo_mode_disable_autoplay_in_feed", true, false);
    }
}
