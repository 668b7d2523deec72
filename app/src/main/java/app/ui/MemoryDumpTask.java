/*
 * Runs a memory collection when invoked, merges the returned entries into a map supplied at
 * construction, and logs how many milliseconds the collection took; any Throwable is swallowed, so
 * invoke always returns Unit.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MemoryDumpTask extends Lambda implements Function0 {
    public final Map<String, String> map;
    public final BooleanHolder flag;

    @Override
    public final Object invoke() {
        Map<String, String> map = this.map;
        BooleanHolder flagHolder = this.flag;
        try {
            long currentTimeMillis = System.currentTimeMillis();
            // The second argument is the negation of the holder's element, read on each invocation
            // rather than at construction.
            Map<String, String> memoryInfo = MonitorReporter.collectMemory(false, !flagHolder.element);
            map.putAll(memoryInfo);
            long timeConsuming = System.currentTimeMillis() - currentTimeMillis;
            StringBuilder builder = StringBuilderUtils.newBuilder();
            builder.append("memory dump v2 cost:");
            builder.append(timeConsuming);
            StringBuilderUtils.logMessage(builder);
        } catch (Throwable ignored) {
        }
        return Unit.INSTANCE;
    }

    public MemoryDumpTask(Map<String, String> map, BooleanHolder flag) {
        super(0);
        this.map = map;
        this.flag = flag;
    }
}
