/*
 * Function0 behind QuaternaryFeatureFlags.bit1Set: true when bit 0 (value 1) is set, e.g. flags 3
 * gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QuaternaryBit1Check extends Lambda implements Function0 {
    public QuaternaryBit1Check() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (QuaternaryFeatureFlags.getFlags() & 1) == 1;
    }
}
