package app.ui;

import kotlin.jvm.functions.Function0;

import X._0mlQ;

public final class KevaAbPreloadBit1Reader extends _0mlQ implements Function0<Boolean> {
    public KevaAbPreloadBit1Reader() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        // Tests mask 1: 1, 3, 5 or 7 give true; 0 or 2 give false.
        return (((Number) KevaAbPreloadDelayHolder.kevaAbPreloadDelay$delegate.getValue()).intValue() & 1) == 1;
    }
}
