/*
 * Function0 behind SecondaryFeatureFlags.bit400Set: true when bit 10 (value 1024) is set, e.g.
 * flags 1025 gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SecondaryBit400Check extends Lambda implements Function0 {
    public SecondaryBit400Check() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (SecondaryFeatureFlags.getFlags() & 1024) == 1024;
    }
}
