/*
 * Function0 behind QuaternaryFeatureFlags.bit80Set: true when bit 7 (value 128) is set, e.g. flags
 * 129 gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QuaternaryBit80Check extends Lambda implements Function0 {
    public QuaternaryBit80Check() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (QuaternaryFeatureFlags.getFlags() & 128) == 128;
    }
}
