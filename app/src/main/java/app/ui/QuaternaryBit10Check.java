/*
 * Function0 behind QuaternaryFeatureFlags.bit10Set: true when bit 4 (value 16) is set, e.g. flags
 * 20 gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QuaternaryBit10Check extends Lambda implements Function0 {
    public QuaternaryBit10Check() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (QuaternaryFeatureFlags.getFlags() & 16) == 16;
    }
}
