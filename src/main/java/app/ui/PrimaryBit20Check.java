/*
 * True when bit 5 (value 32) of PrimaryFeatureFlags.getFlags() is set; flags 31 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PrimaryBit20Check extends LambdaBase implements Function0 {
    public PrimaryBit20Check() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (PrimaryFeatureFlags.getFlags() & 32) == 32;
    }
}
