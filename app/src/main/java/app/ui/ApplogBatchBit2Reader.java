/*
 * True when bit 2 of the applog_batch value from ApplogBatchHolder is set, for example 3 & 2 = 2
 * gives true and 1 & 2 = 0 gives false.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;


public final class ApplogBatchBit2Reader extends Lambda<Boolean> implements Function0<Boolean> {
    public ApplogBatchBit2Reader() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return (((Number) ApplogBatchHolder.applogBatch$delegate.getValue()).intValue() & 2) == 2;
    }
}
