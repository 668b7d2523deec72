/*
 * True when bit 2 of keva_and_ab_preload_delay from KevaAbPreloadDelayHolder is set, for example 6
 * & 2 = 2 gives true and 5 & 2 = 0 gives false.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;


public final class KevaAbPreloadBit2Reader extends Lambda<Boolean> implements Function0<Boolean> {
    public KevaAbPreloadBit2Reader() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return (((Number) KevaAbPreloadDelayHolder.kevaAbPreloadDelay$delegate.getValue()).intValue() & 2) == 2;
    }
}
