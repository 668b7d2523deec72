package app.ui;

import kotlin.jvm.functions.Function0;

import X._0mlQ;

public final class KevaAbPreloadBit4Reader extends _0mlQ implements Function0<Boolean> {
    public KevaAbPreloadBit4Reader() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        // Tests mask 4: values 4 to 7 give true, 0 to 3 false.
        return (((Number) KevaAbPreloadDelayHolder.kevaAbPreloadDelay$delegate.getValue()).intValue() & 4) == 4;
    }
}
