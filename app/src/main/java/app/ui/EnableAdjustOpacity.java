/*
 * Supplier whose invoke returns, boxed, the boolean that the primary SettingsManager2 provider
 * gives for its key.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EnableAdjustOpacity extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "studio_editor_pro_enable_adjust_opacity", true, true);
    }

    public EnableAdjustOpacity() {
        super(0);
    }
}
