/*
 * Lazy gate that is true only when the boot bitmask contains all bits of LegoBootFlags.preloadFlag
 * and ColdBootGate is also enabled.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LegoBootPreloadGate extends LambdaBase implements Function0 {

    public LegoBootPreloadGate() {
        super(0);
    }

    @Override
    public final Object invoke() {
        int bits = BootOptFlags.getBootOptBits();
        LegoBootFlags.INSTANCE.getClass();
        boolean enabled = ((bits & LegoBootFlags.preloadFlag) == LegoBootFlags.preloadFlag) && ColdBootGate.isEnabled();
        return Boolean.valueOf(enabled);
    }
}
