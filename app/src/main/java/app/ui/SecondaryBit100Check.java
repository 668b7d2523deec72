/*
 * Function0 behind SecondaryFeatureFlags.bit100Set: true when bit 8 (value 256) is set, e.g. flags
 * 768 gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SecondaryBit100Check extends Lambda implements Function0 {
    public SecondaryBit100Check() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (SecondaryFeatureFlags.getFlags() & 256) == 256;
    }
}
