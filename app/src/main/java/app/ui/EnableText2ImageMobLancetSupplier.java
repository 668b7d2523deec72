/*
 * Reads the boolean enable_text2image_mob_lancet from the primary provider. Unlike most
 * neighbours, which pass false, it passes true as the last argument.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EnableText2ImageMobLancetSupplier extends Lambda implements Function0 {
    public EnableText2ImageMobLancetSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "enable_text2image_mob_lancet", true, true);
    }
}
