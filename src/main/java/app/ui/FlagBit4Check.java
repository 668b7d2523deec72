/*
 * Reports whether bit 4 of the flag word is set; flags 5 gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FlagBit4Check extends Lambda implements Function0 {
    public FlagBit4Check() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (FeatureFlags137.getFlags() & 4) == 4;
    }
}
