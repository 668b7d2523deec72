package app.ui;

import kotlin.jvm.functions.Function0;

import X._0mlQ;

public final class KevaAbPreloadBit2Reader extends _0mlQ implements Function0<Boolean> {
    public KevaAbPreloadBit2Reader() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        // Tests mask 2 of keva_and_ab_preload_delay: 2 or 3 give true, 1 gives false.
        return (((Number) KevaAbPreloadDelayHolder.kevaAbPreloadDelay$delegate.getValue()).intValue() & 2) == 2;
    }
}
