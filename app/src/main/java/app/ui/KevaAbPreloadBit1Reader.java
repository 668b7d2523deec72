/*
 * True when bit 1 of keva_and_ab_preload_delay from KevaAbPreloadDelayHolder is set, for example 5
 * & 1 = 1 gives true.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;


public final class KevaAbPreloadBit1Reader extends Lambda<Boolean> implements Function0<Boolean> {
    public KevaAbPreloadBit1Reader() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return (((Number) KevaAbPreloadDelayHolder.kevaAbPreloadDelay$delegate.getValue()).intValue() & 1) == 1;
    }
}
