/*
 * Reports whether bit 8 of the flag word is set; flags 12 gives true, 7 false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FlagEightEnabledCheck extends Lambda implements Function0 {
    public FlagEightEnabledCheck() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (FeatureFlags137.getFlags() & 8) == 8;
    }
}
