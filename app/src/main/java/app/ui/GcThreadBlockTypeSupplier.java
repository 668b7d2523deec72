/*
 * Reads the integer setting gc_thread_block_type from the primary provider, passing 0 and true
 * beside the key.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GcThreadBlockTypeSupplier extends Lambda implements Function0 {
    public GcThreadBlockTypeSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "gc_thread_block_type", true);
    }
}
