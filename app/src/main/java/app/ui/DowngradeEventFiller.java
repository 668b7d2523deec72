/*
 * Kotlin one-argument lambda that fills a caller-supplied Map with downgrade event fields. It puts
 * a fixed is_downgrade value of 1 plus the two durations and the start time captured at
 * construction, then returns Unit.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DowngradeEventFiller extends Lambda implements Function1 {
    public final long dataDuration;

    public final long realDuration;

    public final long startTime;

    public DowngradeEventFiller(long dataDuration, long realDuration, long startTime) {
        super(1);
        this.dataDuration = dataDuration;
        this.realDuration = realDuration;
        this.startTime = startTime;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a mutable Map; any other type throws ClassCastException, and an
        // unmodifiable map throws on put.
        Map map = (Map) obj;
        map.put("is_downgrade", Integer.valueOf(1));
        map.put("data_duration", Long.valueOf(this.dataDuration));
        map.put("real_duration", Long.valueOf(this.realDuration));
        map.put("start_time", Long.valueOf(this.startTime));
        return Unit.INSTANCE;
    }
}
