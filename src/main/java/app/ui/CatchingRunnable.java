/*
 * Wraps a Runnable so that its failures are caught and, by default, swallowed, and brackets the
 * call in a trace section.
 */
package app.ui;

import kotlin.Unit;

public final class CatchingRunnable implements Runnable {

    public final Runnable delegate;

    public CatchingRunnable(Runnable delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        String traceContent = "CatchingRunnable@18b2.run";
        TraceSection.begin(traceContent);

        try {
            Object mResult;
            // The inner try records the outcome as Unit or as a ResultFailure, so it can be
            // inspected after the delegate returns.
            try {
                this.delegate.run();
                mResult = Unit.INSTANCE;
                Result2.constructor_impl(mResult);
            } catch (Throwable mPluginException) {
                mResult = new ResultFailure(mPluginException);
                Result2.constructor_impl(mResult);
            }

            // Failures are only rethrown when the debug switch is on
            Throwable failure = Result2.exceptionOrNull_impl(mResult);
            // With DebugSwitch off, a delegate failure is dropped here and run completes normally.
            if (failure != null && DebugSwitch.enabled) {
                throw failure;
            }
        } catch (Throwable e) {
            // Throwables that ExceptionFilter does not treat as recoverable escape run, and
            // recoverable ones are ignored.
            if (!ExceptionFilter.isRecoverable(e)) {
                throw sneakyThrow(e);
            }
        }

        TraceSection.end(traceContent);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased at runtime, so the same throwable is thrown.
        throw (T) thrown;
    }
}
