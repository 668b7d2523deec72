/*
 * Lazy gate that is true only when every bit of LegoBootFlags.finishFlag is set in the boot
 * bitmask and ColdBootGate is also enabled.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LegoBootFinishGate extends LambdaBase implements Function0 {

    public LegoBootFinishGate() {
        super(0);
    }

    @Override
    public final Object invoke() {
        int bits = BootOptFlags.getBootOptBits();
        LegoBootFlags.INSTANCE.getClass();
        boolean enabled = ((bits & LegoBootFlags.finishFlag) == LegoBootFlags.finishFlag) && ColdBootGate.isEnabled();
        return Boolean.valueOf(enabled);
    }
}
