/*
 * Supplies localserver_file_extend_size as a boxed integer. Each invoke re-reads it from the
 * primary provider, passing 8192 beside the key.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LocalServerFileExtendSizeSupplier extends Lambda<Integer> implements Function0<Integer> {
    public LocalServerFileExtendSizeSupplier() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getInt(31744, 8192, "localserver_file_extend_size", true));
    }
}
