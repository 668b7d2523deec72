package app.ui;

import kotlin.jvm.functions.Function0;

public final class QuaternaryBit40Check extends LambdaBase implements Function0 {
    public QuaternaryBit40Check() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // 0x40 is 64, bit 6, so flags 63 gives false.
        return (QuaternaryFeatureFlags.getFlags() & 64) == 64;
    }
}
