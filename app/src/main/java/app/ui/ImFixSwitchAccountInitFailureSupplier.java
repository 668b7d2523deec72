/*
 * Supplies tt_im_fix_switch_account_init_failure as a boxed integer for
 * ImFixSwitchAccountInitFailureFlag. Each invoke re-reads the primary provider, with 0 beside the
 * key.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImFixSwitchAccountInitFailureSupplier extends Lambda<Integer> implements Function0<Integer> {
    public ImFixSwitchAccountInitFailureSupplier() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getInt(31744, 0, "tt_im_fix_switch_account_init_failure", true));
    }
}
