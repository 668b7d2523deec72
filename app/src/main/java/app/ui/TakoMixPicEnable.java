/*
 * Supplier whose invoke returns the primary provider's int for its key as an Integer, or 0 if the
 * lookup throws any Throwable.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TakoMixPicEnable extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        try {
            return Integer.valueOf(SettingsManager2.getPrimaryProvider().getIntWithDefault(31744, 0, "tako_mix_pic_enable", true));
        } catch (Throwable throwable) {
            return 0;
        }
    }

    public TakoMixPicEnable() {
        super(0);
    }
}
