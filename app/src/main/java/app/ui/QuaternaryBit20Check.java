/*
 * Function0 behind QuaternaryFeatureFlags.bit20Set: true when bit 5 (value 32) is set, e.g. flags
 * 33 gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QuaternaryBit20Check extends Lambda implements Function0 {
    public QuaternaryBit20Check() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (QuaternaryFeatureFlags.getFlags() & 32) == 32;
    }
}
