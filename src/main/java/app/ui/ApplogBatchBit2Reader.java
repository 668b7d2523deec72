package app.ui;

import kotlin.jvm.functions.Function0;

import X._0mlQ;

public final class ApplogBatchBit2Reader extends _0mlQ implements Function0<Boolean> {
    public ApplogBatchBit2Reader() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        // Tests mask 2 of applog_batch; 3 gives true, 1 gives false.
        return (((Number) ApplogBatchHolder.applogBatch$delegate.getValue()).intValue() & 2) == 2;
    }
}
