/*
 * Interceptor that logs each KeyValuePair3 passing through, also sends it to an error reporter,
 * and returns the same pair unchanged.
 */
package app.ui;

public final class LoggingInterceptor implements StrategyInterceptor {
    public final StrategyErrorReporter delegate;

    public LoggingInterceptor(CompositeErrorReporter delegate) {
        this.delegate = delegate;
    }

    @Override
    public KeyValuePair3 intercept(KeyValuePair3 chain) {
        Logger26.logIntercept(chain.name,
                chain.task != null && chain.task.value != null ? chain.task.value.toString() : null);

        // A missing task or value becomes an empty message for the reporter, while the logger
        // above receives null.
        String message = chain.task != null && chain.task.value != null ? chain.task.value.toString() : null;
        // A new Throwable is built on every call, so each report carries the stack trace of this
        // interception.
        delegate.report(
                chain.name,
                message != null ? message : "",
                new Throwable()
        );

        return chain;
    }
}
