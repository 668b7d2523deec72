/*
 * Supplies enable_dynamic_socket_timeout as a boxed integer rather than a boolean. Each invoke
 * re-reads it from the primary provider, with 0 beside the key.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DynamicSocketTimeoutSupplier extends Lambda<Integer> implements Function0<Integer> {
    public DynamicSocketTimeoutSupplier() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getInt(31744, 0, "enable_dynamic_socket_timeout", true));
    }
}
