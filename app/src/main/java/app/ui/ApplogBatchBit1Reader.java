/*
 * True when bit 1 of the applog_batch value from ApplogBatchHolder is set, for example 3 & 1 = 1
 * gives true and 2 & 1 = 0 gives false.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;


public final class ApplogBatchBit1Reader extends Lambda<Boolean> implements Function0<Boolean> {
    public ApplogBatchBit1Reader() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return (((Number) ApplogBatchHolder.applogBatch$delegate.getValue()).intValue() & 1) == 1;
    }
}
