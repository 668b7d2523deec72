/*
 * Supplies edge_speedup_guide_exp as a boxed integer. Each invoke re-reads it from the primary
 * provider, passing 0 beside the key.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EdgeSpeedupGuideSupplier extends Lambda<Integer> implements Function0<Integer> {
    public EdgeSpeedupGuideSupplier() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getInt(31744, 0, "edge_speedup_guide_exp", true));
    }
}
