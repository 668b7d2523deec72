/*
 * Function0 behind SecondaryFeatureFlags.bit80Set: true when bit 7 (value 128) is set, e.g. flags
 * 127 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SecondaryBit80Check extends Lambda implements Function0 {
    public SecondaryBit80Check() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (SecondaryFeatureFlags.getFlags() & 128) == 128;
    }
}
