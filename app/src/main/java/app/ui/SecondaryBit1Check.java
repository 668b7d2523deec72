/*
 * Function0 behind SecondaryFeatureFlags.bit1Set: true when bit 0 (value 1) is set, e.g. flags
 * 1024 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SecondaryBit1Check extends Lambda implements Function0 {
    public SecondaryBit1Check() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (SecondaryFeatureFlags.getFlags() & 1) == 1;
    }
}
