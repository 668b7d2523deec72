/*
 * Function0 behind SecondaryFeatureFlags.bit8Set: true when bit 3 (value 8) is set, e.g. flags 12
 * gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SecondaryBit8Check extends Lambda implements Function0 {
    public SecondaryBit8Check() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (SecondaryFeatureFlags.getFlags() & 8) == 8;
    }
}
