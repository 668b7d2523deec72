/*
 * Reports whether bit 1 of the flag word is set; flags 5 gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FlagBit1Check extends Lambda implements Function0 {
    public FlagBit1Check() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (FeatureFlags137.getFlags() & 1) == 1;
    }
}
