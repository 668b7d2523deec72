/*
 * True when bit 5 (value 32) of QuinaryFeatureFlags.getFlags() is set; flags 32 gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class QuinaryBit20Check extends LambdaBase implements Function0 {
    public QuinaryBit20Check() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (QuinaryFeatureFlags.getFlags() & 32) == 32;
    }
}
