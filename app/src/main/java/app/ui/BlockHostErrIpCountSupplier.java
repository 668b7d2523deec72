/*
 * Supplies the block_host_err_ip_count integer on demand. Each invoke re-reads it from the primary
 * provider, with 0 passed beside the key, and boxes it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BlockHostErrIpCountSupplier extends Lambda<Integer> implements Function0<Integer> {
    public BlockHostErrIpCountSupplier() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getInt(31744, 0, "block_host_err_ip_count", true));
    }
}
