/*
 * Reads the integer setting "photo_mode_full_page_enabled" from the primary provider, with 0
 * passed beside the key, returned boxed.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PhotoModeFullPageSupplier extends LambdaBase implements Function0 {
    public PhotoModeFullPageSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsProvider.getPrimaryProvider().getInt(31744, 0, "photo_mode_full_page_enabled", true);
    }
}
