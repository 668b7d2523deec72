/*
 * Reads the integer "photomode_finish_et_threshold", passing 5 beside the key; if the provider
 * throws any Exception, 5 is returned instead of propagating it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PhotoModeFinishThresholdSupplier extends LambdaBase implements Function0 {
    public PhotoModeFinishThresholdSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        try {
            return SettingsProvider.getPrimaryProvider().getInt(31744, 5, "photomode_finish_et_threshold", true);
        } catch (Exception ignored) {
            return 5;
        }
    }
}
