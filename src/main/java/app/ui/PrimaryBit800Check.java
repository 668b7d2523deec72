/*
 * True when bit 11 (value 2048) of PrimaryFeatureFlags.getFlags() is set; flags 4095 gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PrimaryBit800Check extends LambdaBase implements Function0 {
    public PrimaryBit800Check() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (PrimaryFeatureFlags.getFlags() & 2048) == 2048;
    }
}
