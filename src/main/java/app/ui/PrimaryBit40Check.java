/*
 * True when bit 6 (value 64) of PrimaryFeatureFlags.getFlags() is set; flags 192 gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PrimaryBit40Check extends LambdaBase implements Function0 {
    public PrimaryBit40Check() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (PrimaryFeatureFlags.getFlags() & 64) == 64;
    }
}
