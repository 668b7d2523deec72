/*
 * Builds a log message giving the milliseconds elapsed since a start time, packaged as a
 * no-argument function object that is handed to a logger.
 */
package app.ui;

import android.os.SystemClock;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProductJsonCostLog extends Lambda<Object> implements Function0<Object> {
    public final long startTime;

    public ProductJsonCostLog(long startTime) {
        super(0);
        this.startTime = startTime;
    }

    @Override
    public final Object invoke() {
        StringBuilder stringBuilder = StringBuilderUtils.obtain();
        stringBuilder.append("product json cost ");
        // Elapsed-realtime difference, e.g. start 1000 and now 1250 gives "product json cost
        // 250ms".
        stringBuilder.append(SystemClock.elapsedRealtime() - this.startTime);
        stringBuilder.append("ms");
        return StringBuilderUtils.release(stringBuilder);
    }
}
