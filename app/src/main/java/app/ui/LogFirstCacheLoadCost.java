/*
 * Lazily builds a log message giving the milliseconds elapsed since a captured start time.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class LogFirstCacheLoadCost extends Lambda implements Function0 {
    public final long startTime;

    public LogFirstCacheLoadCost(long j) {
        super(0);
        this.startTime = j;
    }

    @Override
    public final Object invoke() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append(" first cache loading cost: ");
        // Elapsed time is measured when invoke runs, not at construction: a start of 1000 and an
        // invoke at 1250 give 250.
        newBuilder.append(System.currentTimeMillis() - this.startTime);
        return StringBuilderUtils.finish(newBuilder);
    }
}
