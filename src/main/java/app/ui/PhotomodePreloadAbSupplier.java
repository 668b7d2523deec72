/*
 * Converts the integer "photomode_preload_ab_exp" to a boolean: any nonzero value, such as 1 or
 * -1, gives true, and 0 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PhotomodePreloadAbSupplier extends LambdaBase implements Function0 {
    public PhotomodePreloadAbSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsProvider.getPrimaryProvider().getInt(31744, 0, "photomode_preload_ab_exp", true) != 0;
    }
}
