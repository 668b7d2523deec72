/*
 * True when bit 2 (value 4) of PrimaryFeatureFlags.getFlags() is set; flags 12 gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PrimaryBit4Check extends LambdaBase implements Function0 {
    public PrimaryBit4Check() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (PrimaryFeatureFlags.getFlags() & 4) == 4;
    }
}
