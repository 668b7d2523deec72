/*
 * Runs a callback and reports anything it throws instead of propagating it, so the caller carries
 * on after a failure.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SafeRunner {

    public static final int DEFAULT_CODE = 0;

    /**
     * Takes Kotlin lambdas; any Throwable, Errors included, goes to ErrorReporter.report and the
     * method then returns normally.
     */
    public static final void runSafely(Function0<Unit> function) {
        try {
            function.invoke();
        } catch (Throwable error) {
            ErrorReporter.report(error);
        }
    }

    /**
     * The Runnable variant reports through reportError with a fixed message rather than through
     * report.
     */
    public static void safeRun(Runnable runnable) {
        try {
            runnable.run();
        } catch (Throwable throwable) {
            ErrorReporter.reportError(throwable, "safeRun error, please check!!");
        }
    }

    /**
     * Reports the throwable and answers that it is handled: like runSafely, SafeRunner swallows
     * every Throwable.
     */
    public static boolean isHandled(Throwable error) {
        ErrorReporter.report(error);
        return true;
    }
}
