package app.ui;

import Y.AkS204S0300000_26;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function2;

public final class IndexedDelayedMapper<T, R> implements ResultMapper4 {
    public final List<CloudDraftRecord> records;
    public final Function2<Integer, Integer, Unit> callback;
    /**
     * Interpreted in milliseconds, so 1500 means 1.5 seconds.
     */
    public final long timeoutMillis;

    @Override
    public final Object apply(Object obj) {
        IndexedValue indexedValue = (IndexedValue) obj;
        return Observable4.fromIndexed(indexedValue).withTimeout(this.timeoutMillis, TimeUnit.MILLISECONDS).flatMap(new AkS204S0300000_26(this.callback, indexedValue, this.records, 1));
    }

    /**
     * Arguments arrive as timeout, records and callback, which differs from the field order.
     */
    public IndexedDelayedMapper(long timeoutMillis, List records, Function2 callback) {
        this.timeoutMillis = timeoutMillis;
        this.callback = callback;
        this.records = records;
    }
}
