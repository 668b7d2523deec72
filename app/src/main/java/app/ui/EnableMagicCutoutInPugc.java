/*
 * Supplier whose invoke returns, boxed, the primary provider's boolean for its key; the call
 * passes true as both trailing arguments.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EnableMagicCutoutInPugc extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "studio_editor_pro_enable_magic_supports_cutout_in_pugc", true, true);
    }

    public EnableMagicCutoutInPugc() {
        super(0);
    }
}
