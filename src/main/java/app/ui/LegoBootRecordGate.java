/*
 * Lazy gate that is true only when the boot bitmask contains every bit of LegoBootFlags.recordFlag
 * and ColdBootGate is also enabled.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LegoBootRecordGate extends LambdaBase implements Function0 {

    public LegoBootRecordGate() {
        super(0);
    }

    @Override
    public final Object invoke() {
        int bits = BootOptFlags.getBootOptBits();
        LegoBootFlags.INSTANCE.getClass();
        boolean enabled = ((bits & LegoBootFlags.recordFlag) == LegoBootFlags.recordFlag) && ColdBootGate.isEnabled();
        return Boolean.valueOf(enabled);
    }
}
