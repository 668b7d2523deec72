/*
 * True when bit 1 (value 2) of PrimaryFeatureFlags.getFlags() is set; flags 5 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PrimaryBit2Check extends LambdaBase implements Function0 {
    public PrimaryBit2Check() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (PrimaryFeatureFlags.getFlags() & 2) == 2;
    }
}
