/*
 * True when bit 9 (value 512) of PrimaryFeatureFlags.getFlags() is set; flags 1023 gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PrimaryBit200Check extends LambdaBase implements Function0 {
    public PrimaryBit200Check() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (PrimaryFeatureFlags.getFlags() & 512) == 512;
    }
}
