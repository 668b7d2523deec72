/*
 * Lazy supplier returning whether the value-4 bit of FeatureBitFlags.getFlags() is set; for
 * example flags 6 gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class Bit4FlagInitializer extends ObjectRefBase implements Function0 {
    public Bit4FlagInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        int intValue = FeatureBitFlags.getFlags();
        return ((intValue & 4) == 4);
    }
}
