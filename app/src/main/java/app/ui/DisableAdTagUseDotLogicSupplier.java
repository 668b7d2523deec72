/*
 * Reads the boolean setting disable_ad_tag_use_dot_logic from the primary provider, passing true
 * and false after the key. The holder's lazy invokes it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DisableAdTagUseDotLogicSupplier extends Lambda implements Function0 {
    public DisableAdTagUseDotLogicSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "disable_ad_tag_use_dot_logic", true, false);
    }
}
