/*
 * True when bit 0 (value 1) of PrimaryFeatureFlags.getFlags() is set; flags 4095 gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PrimaryBit1Check extends LambdaBase implements Function0 {
    public PrimaryBit1Check() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (PrimaryFeatureFlags.getFlags() & 1) == 1;
    }
}
