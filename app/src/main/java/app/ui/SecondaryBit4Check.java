/*
 * Function0 behind SecondaryFeatureFlags.bit4Set: true when bit 2 (value 4) is set, e.g. flags 6
 * gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SecondaryBit4Check extends Lambda implements Function0 {
    public SecondaryBit4Check() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (SecondaryFeatureFlags.getFlags() & 4) == 4;
    }
}
