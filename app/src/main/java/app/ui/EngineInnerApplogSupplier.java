/*
 * Supplies enable_engine_inner_applog as a boxed integer rather than a boolean. Each invoke
 * re-reads it, passing 1 beside the key.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EngineInnerApplogSupplier extends Lambda<Integer> implements Function0<Integer> {
    public EngineInnerApplogSupplier() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getInt(31744, 1, "enable_engine_inner_applog", true));
    }
}
