/*
 * Lazy supplier reporting whether the lowest bit of FeatureBitFlags.getFlags() is set; for example
 * flags 5 gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class Bit1FlagInitializer extends ObjectRefBase implements Function0 {
    public Bit1FlagInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        int intValue = FeatureBitFlags.getFlags();
        return ((intValue & 1) == 1);
    }
}
