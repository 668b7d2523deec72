/*
 * Function0 behind SecondaryFeatureFlags.bit200Set: true when bit 9 (value 512) is set, e.g. flags
 * 511 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SecondaryBit200Check extends Lambda implements Function0 {
    public SecondaryBit200Check() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (SecondaryFeatureFlags.getFlags() & 512) == 512;
    }
}
