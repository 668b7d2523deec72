/*
 * True when bit 6 (value 64) of QuinaryFeatureFlags.getFlags() is set; flags 127 gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class QuinaryBit40Check extends LambdaBase implements Function0 {
    public QuinaryBit40Check() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (QuinaryFeatureFlags.getFlags() & 64) == 64;
    }
}
