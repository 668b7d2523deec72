/*
 * Supplies tt_im_internal_share_sort_wait_sdk as a Boolean read through getIntOption on the
 * primary provider.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShareSortWaitSdkSupplier extends Lambda<Boolean> implements Function0<Boolean> {
    public ShareSortWaitSdkSupplier() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        // True only when the option reads exactly 1; for example, 0 or 2 gives false.
        return Boolean.valueOf(SettingsManager2.getPrimaryProvider().getIntOption(31744, 1, 2, "tt_im_internal_share_sort_wait_sdk", true) == 1);
    }
}
