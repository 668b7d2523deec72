package app.ui;

import kotlin.jvm.functions.Function0;

import X._0mlQ;

public final class ApplogBatchBit1Reader extends _0mlQ implements Function0<Boolean> {
    public ApplogBatchBit1Reader() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        // Tests mask 1 of applog_batch; 3 gives true, 2 gives false.
        return (((Number) ApplogBatchHolder.applogBatch$delegate.getValue()).intValue() & 1) == 1;
    }
}
