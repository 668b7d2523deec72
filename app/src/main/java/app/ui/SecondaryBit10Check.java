/*
 * Function0 behind SecondaryFeatureFlags.bit10Set: true when bit 4 (value 16) is set, e.g. flags
 * 48 gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SecondaryBit10Check extends Lambda implements Function0 {
    public SecondaryBit10Check() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (SecondaryFeatureFlags.getFlags() & 16) == 16;
    }
}
