/*
 * Supplies force_dns_expired_time as a boxed integer. Each invoke re-reads it from the primary
 * provider, passing 0 beside the key.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ForceDnsExpiredTimeSupplier extends Lambda<Integer> implements Function0<Integer> {
    public ForceDnsExpiredTimeSupplier() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getInt(31744, 0, "force_dns_expired_time", true));
    }
}
