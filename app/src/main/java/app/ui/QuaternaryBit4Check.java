/*
 * Function0 behind QuaternaryFeatureFlags.bit4Set: true when bit 2 (value 4) is set, e.g. flags 5
 * gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QuaternaryBit4Check extends Lambda implements Function0 {
    public QuaternaryBit4Check() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (QuaternaryFeatureFlags.getFlags() & 4) == 4;
    }
}
