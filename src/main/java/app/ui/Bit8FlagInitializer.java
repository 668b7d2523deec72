/*
 * Lazy supplier testing the value-8 bit of the feature flags; flags 7 gives false and flags 12
 * gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class Bit8FlagInitializer extends ObjectRefBase implements Function0 {
    public Bit8FlagInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        int intValue = FeatureBitFlags.getFlags();
        return ((intValue & 8) == 8);
    }
}
