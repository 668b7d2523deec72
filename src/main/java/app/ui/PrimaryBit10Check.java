/*
 * True when bit 4 (value 16) of PrimaryFeatureFlags.getFlags() is set; flags 17 gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PrimaryBit10Check extends LambdaBase implements Function0 {
    public PrimaryBit10Check() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (PrimaryFeatureFlags.getFlags() & 16) == 16;
    }
}
