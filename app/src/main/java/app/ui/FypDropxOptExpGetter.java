/*
 * Supplies the integer at "fyp_dropx_opt_exp" from the primary settings provider, repeating the
 * lookup on every invoke.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FypDropxOptExpGetter extends Lambda<Integer> implements Function0<Integer> {
    public FypDropxOptExpGetter() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "fyp_dropx_opt_exp", true);
    }
}
