/*
 * Reads the integer setting "image_stop_loss_lanect" from the primary provider, with 0 passed
 * beside the key, returned boxed.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ImageStopLossSupplier extends LambdaBase implements Function0 {
    public ImageStopLossSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsProvider.getPrimaryProvider().getInt(31744, 0, "image_stop_loss_lanect", true);
    }
}
