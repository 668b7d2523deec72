/*
 * Runs a Callable on whichever thread executes it and posts the outcome to a Message target,
 * wrapped in trace begin and end markers; the outcome is the returned value or the thrown
 * Exception.
 */
package app.ui;

import android.os.Message;

import java.util.concurrent.Callable;

public final class AsyncTaskRunnable implements Runnable {
    public final Callable<?> callable;
    public final Message message;

    public AsyncTaskRunnable(Callable callable, Message message) {
        this.callable = callable;
        this.message = message;
    }

    @Override
    public final void run() {
        TraceSection.begin("TaskManager$AsyncRunnable@cd73.run");
        try {
            Object result;
            try {
                result = this.callable.call();
            } catch (Exception e) {
                // The failure itself is delivered as the message payload
                result = e;
            }
            Message message = this.message;
            // With no message, the result is computed and then dropped. Receivers find either a
            // value or an Exception in obj, so they need an instanceof check to tell them apart.
            if (message != null) {
                message.obj = result;
                message.sendToTarget();
            }
        } catch (Throwable throwable) {
            // Errors that are not Exceptions, and throws from sendToTarget, land here;
            // ExceptionFilter decides which ones are swallowed.
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        TraceSection.end("TaskManager$AsyncRunnable@cd73.run");
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        return StringBuilderUtils.finish(newBuilder.append("TaskManager[").append(this.callable.toString()).append("]"));
    }
}
