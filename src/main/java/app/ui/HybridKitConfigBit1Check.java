/*
 * Tests bit 1 of the hybridkit_config_opt word. When HybridKitConfigOpt returned -1 for an allowed
 * strategy, this is always true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HybridKitConfigBit1Check extends Lambda implements Function0<Boolean> {
    public HybridKitConfigBit1Check() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        HybridKitConfigFlags.INSTANCE.getClass();
        return Boolean.valueOf((((Number) HybridKitConfigFlags.hybridKitConfigOpt$delegate.getValue()).intValue() & 1) == 1);
    }
}
