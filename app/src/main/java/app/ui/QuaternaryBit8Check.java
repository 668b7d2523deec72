/*
 * Function0 behind QuaternaryFeatureFlags.bit8Set: true when bit 3 (value 8) is set, e.g. flags 7
 * gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QuaternaryBit8Check extends Lambda implements Function0 {
    public QuaternaryBit8Check() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (QuaternaryFeatureFlags.getFlags() & 8) == 8;
    }
}
