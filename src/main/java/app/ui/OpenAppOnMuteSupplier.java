/*
 * Reads the integer setting for opening the app on mute from the primary provider, with 0 passed
 * beside the key, returned boxed.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OpenAppOnMuteSupplier extends LambdaBase implements Function0 {
    public OpenAppOnMuteSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsProvider.getPrimaryProvider().getInt(31744, 0, "open_tiktok_on_mute_2", true);
    }
}
