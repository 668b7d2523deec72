/*
 * Defers tt_im_fix_switch_account_init_failure through a Lazy and turns it into a flag.
 */
package app.ui;

import kotlin.Lazy;

public final class ImFixSwitchAccountInitFailureFlag {

    public static final Lazy<Integer> value = LazyFactory.create(new ImFixSwitchAccountInitFailureSupplier());

    public static boolean isEnabled() {
        // Any nonzero value enables it, so 2 or -1 count as on, not just 1.
        return value.getValue().intValue() != 0;
    }
}
