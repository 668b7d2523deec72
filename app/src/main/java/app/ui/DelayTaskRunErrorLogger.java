/*
 * Builds a log line for a failure while running a delay task, only when invoked, ending with the
 * stored exception's message.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DelayTaskRunErrorLogger implements Function0<Object> {
    public final Exception exception;

    public DelayTaskRunErrorLogger(Exception exception) {
        this.exception = exception;
    }

    @Override
    public final Object invoke() {
        Throwable error = this.exception;
        return StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("run DelayTask error, e ").append(error.getMessage()));
    }
}
