/*
 * Builds a log line for a failure to create a delay task, only when invoked, ending with the
 * stored exception's message.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DelayTaskCreateErrorLogger implements Function0<Object> {
    public final Exception exception;

    public DelayTaskCreateErrorLogger(Exception exception) {
        this.exception = exception;
    }

    @Override
    public final Object invoke() {
        Throwable error = this.exception;
        return StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("createDelayTask error, e: ").append(error.getMessage()));
    }
}
