/*
 * Function0 behind SecondaryFeatureFlags.bit40Set: true when bit 6 (value 64) is set, e.g. flags
 * 65 gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SecondaryBit40Check extends Lambda implements Function0 {
    public SecondaryBit40Check() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (SecondaryFeatureFlags.getFlags() & 64) == 64;
    }
}
