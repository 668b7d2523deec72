/*
 * True when bit 4 of keva_and_ab_preload_delay from KevaAbPreloadDelayHolder is set, for example 4
 * or 7 give true and 3 & 4 = 0 gives false.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;


public final class KevaAbPreloadBit4Reader extends Lambda<Boolean> implements Function0<Boolean> {
    public KevaAbPreloadBit4Reader() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return (((Number) KevaAbPreloadDelayHolder.kevaAbPreloadDelay$delegate.getValue()).intValue() & 4) == 4;
    }
}
