/*
 * True when bit 0 (value 1) of QuinaryFeatureFlags.getFlags() is set; flags 2 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class QuinaryBit1Check extends LambdaBase implements Function0 {
    public QuinaryBit1Check() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (QuinaryFeatureFlags.getFlags() & 1) == 1;
    }
}
