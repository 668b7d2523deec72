/*
 * Lazy supplier returning true when the value-2 bit of the feature flags is set; flags 5 gives
 * false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class Bit2FlagInitializer extends ObjectRefBase implements Function0 {
    public Bit2FlagInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        int flags = FeatureBitFlags.getFlags();
        return ((flags & 2) == 2);
    }
}
