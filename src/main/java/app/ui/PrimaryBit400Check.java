/*
 * True when bit 10 (value 1024) of PrimaryFeatureFlags.getFlags() is set; flags 2048 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PrimaryBit400Check extends LambdaBase implements Function0 {
    public PrimaryBit400Check() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (PrimaryFeatureFlags.getFlags() & 1024) == 1024;
    }
}
