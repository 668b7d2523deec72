/*
 * True when bit 3 (value 8) of QuinaryFeatureFlags.getFlags() is set; flags 24 gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class QuinaryBit8Check extends LambdaBase implements Function0 {
    public QuinaryBit8Check() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (QuinaryFeatureFlags.getFlags() & 8) == 8;
    }
}
