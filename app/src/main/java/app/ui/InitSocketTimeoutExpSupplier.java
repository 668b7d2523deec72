/*
 * Supplies init_socket_timeout_exp as a boxed integer. Each invoke re-reads it from the primary
 * provider, passing 3 beside the key.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InitSocketTimeoutExpSupplier extends Lambda<Integer> implements Function0<Integer> {
    public InitSocketTimeoutExpSupplier() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getInt(31744, 3, "init_socket_timeout_exp", true));
    }
}
