/*
 * Function0 behind SecondaryFeatureFlags.bit2Set: true when bit 1 (value 2) is set, e.g. flags 3
 * gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SecondaryBit2Check extends Lambda implements Function0 {
    public SecondaryBit2Check() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (SecondaryFeatureFlags.getFlags() & 2) == 2;
    }
}
