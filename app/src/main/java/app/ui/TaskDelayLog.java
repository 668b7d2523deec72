/*
 * Lazily builds the log message for a created task from the delay given at construction; for
 * example, 300 gives "create task, delay 300 ms".
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class TaskDelayLog implements Function0<Object> {

    public final long delayMs;

    public TaskDelayLog(final long delayMs) {
        super();
        this.delayMs = delayMs;
    }

    @Override
    public Object invoke() {
        final long delay = this.delayMs;
        return (Object) StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("create task, delay ").append(delay).append(" ms"));
    }
}
