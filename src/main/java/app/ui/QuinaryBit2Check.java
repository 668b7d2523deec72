/*
 * True when bit 1 (value 2) of QuinaryFeatureFlags.getFlags() is set; flags 6 gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class QuinaryBit2Check extends LambdaBase implements Function0 {
    public QuinaryBit2Check() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (QuinaryFeatureFlags.getFlags() & 2) == 2;
    }
}
