/*
 * Reports whether bit 2 of the flag word is set; flags 6 gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FlagBit2Check extends Lambda implements Function0 {
    public FlagBit2Check() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (FeatureFlags137.getFlags() & 2) == 2;
    }
}
