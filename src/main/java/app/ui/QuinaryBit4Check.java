/*
 * True when bit 2 (value 4) of QuinaryFeatureFlags.getFlags() is set; flags 3 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class QuinaryBit4Check extends LambdaBase implements Function0 {
    public QuinaryBit4Check() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (QuinaryFeatureFlags.getFlags() & 4) == 4;
    }
}
