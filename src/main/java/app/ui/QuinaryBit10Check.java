/*
 * True when bit 4 (value 16) of QuinaryFeatureFlags.getFlags() is set; flags 80 gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class QuinaryBit10Check extends LambdaBase implements Function0 {
    public QuinaryBit10Check() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (QuinaryFeatureFlags.getFlags() & 16) == 16;
    }
}
