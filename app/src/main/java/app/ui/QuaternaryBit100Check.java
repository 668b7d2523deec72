/*
 * Function0 behind QuaternaryFeatureFlags.bit100Set: true when bit 8 (value 256) is set, e.g.
 * flags 260 gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QuaternaryBit100Check extends Lambda implements Function0 {
    public QuaternaryBit100Check() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (QuaternaryFeatureFlags.getFlags() & 256) == 256;
    }
}
