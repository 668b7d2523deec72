/*
 * Runnable that calls a stored two-argument failure handler with the exception and the boxed token
 * source inside a trace section, swallowing only throwables the filter ignores.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Passes a one-click login failure and the current token source to the handler.
 */
public final class OneClickLoginExceptionTask implements Runnable {

    public final Function2<Throwable, TokenSource, Unit> handler;
    public final Throwable exception;
    public final ValueBox<TokenSource> contextRef;

    public OneClickLoginExceptionTask(Function2<? super Throwable, ? super TokenSource, Unit> handler,
                                      Throwable exception,
                                      ValueBox<TokenSource> contextRef) {
        // The unchecked cast narrows the wildcard types so invoke accepts a Throwable and a
        // TokenSource; it has no run-time effect.
        this.handler = (Function2<Throwable, TokenSource, Unit>) handler;
        this.exception = exception;
        this.contextRef = contextRef;
    }

    @Override
    public void run() {
        TraceSection.begin("OneClickLoginService@601d.oneClickLoginNew$exceptionHandler$1$1");
        try {
            // contextRef.element is read when the task runs, not when it is built, so the handler
            // sees whatever token source the box holds then, possibly null.
            handler.invoke(exception, contextRef.element);
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldIgnore(throwable)) {
                throw throwable;
            }
        }
        TraceSection.end("OneClickLoginService@601d.oneClickLoginNew$exceptionHandler$1$1");
    }
}
