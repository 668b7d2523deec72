/*
 * Function0 behind QuaternaryFeatureFlags.bit40Set: true when bit 6 (value 64) is set, e.g. flags
 * 63 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QuaternaryBit40Check extends Lambda implements Function0 {
    public QuaternaryBit40Check() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (QuaternaryFeatureFlags.getFlags() & 64) == 64;
    }
}
