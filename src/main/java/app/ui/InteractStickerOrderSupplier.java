/*
 * Treats fix_interact_sticker_order as on only when the integer setting equals exactly 1, so 0, 2
 * or any other value gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class InteractStickerOrderSupplier extends LambdaBase implements Function0 {

    public InteractStickerOrderSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean enabled = SettingsProvider.getPrimaryProvider().getInt(31744, 0, "fix_interact_sticker_order", true) == 1;
        return Boolean.valueOf(enabled);
    }
}
