/*
 * Feeds HybridKitConfigBit1Check and the FlagGateSwitch state into FlagGateFactory.evaluate.
 * BootCacheFlags keeps its answer as bootCacheHybridGate.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HybridKitConfigGate extends Lambda implements Function0<Boolean> {
    public HybridKitConfigGate() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        boolean enabled = FlagGateSwitch.isEnabled();
        return Boolean.valueOf(FlagGateFactory.evaluate(new HybridKitConfigBit1Check(), enabled));
    }
}
