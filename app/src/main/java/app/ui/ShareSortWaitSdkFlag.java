/*
 * Defers tt_im_internal_share_sort_wait_sdk through a Lazy of Boolean; isEnabled unboxes the
 * result.
 */
package app.ui;

import kotlin.Lazy;

public final class ShareSortWaitSdkFlag {

    public static final Lazy<Boolean> value = LazyFactory.create(new ShareSortWaitSdkSupplier());

    public static boolean isEnabled() {
        return value.getValue().booleanValue();
    }
}
