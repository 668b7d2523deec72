/*
 * Runs one deferred retry step: re-enters ConditionalRetry.retryWithCondition with the same
 * predicate, action, supplier and target, and the attempt count raised by one, inside a trace
 * bracket.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RetryActionRunnable implements Runnable {

    public final Function1<Object, Boolean> predicate;
    public final Function1<Object, Unit> action;
    public final Function0<Object> supplier;
    public final Object target;
    public final int attempt;

    public RetryActionRunnable(Function1<Object, Boolean> predicate, Function1<Object, Unit> action, Function0<Object> supplier, Object target, int attempt) {
        this.predicate = predicate;
        this.action = action;
        this.supplier = supplier;
        this.target = target;
        this.attempt = attempt;
    }

    @Override
    public final void run() {
        TraceLogger.begin("IBERetryUtil@5c61.performActionWithRetry$1");
        try {
            // The stored attempt is never changed in place; e.g. a runnable built with attempt 2
            // passes 3 on each run.
            ConditionalRetry.retryWithCondition(this.predicate, this.action, this.supplier, this.target, this.attempt + 1);
        } catch (Throwable throwable) {
            // Throwables the filter rejects are rethrown and skip the trace end; accepted ones are
            // dropped.
            if (!ExceptionFilter.shouldSwallow(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("IBERetryUtil@5c61.performActionWithRetry$1");
    }
}
