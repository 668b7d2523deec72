/*
 * Serves as a coroutine exception handler built on BackgroundDispatcher with the given context
 * element, choosing what to do with each uncaught throwable by kind. Kind 0 writes an error line
 * under the EPTrackFramePreLoader tag and then passes the throwable to ErrorReporter19 under a
 * fixed key. Kinds 1 to 3 and any other value swallow the exception without rethrowing it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

// Coroutine exception handler; only kind 0 logs and reports the failure.
public class LoaderExceptionHandler extends BackgroundDispatcher implements CoroutineExceptionHandler {
    public final int kind;

    public LoaderExceptionHandler(CoroutineContextElement coroutineContextElement, int kind) {
        super(coroutineContextElement);
        this.kind = kind;
    }

    public static final void logPreloadError(LoaderExceptionHandler handler, CoroutineContext coroutineContext, Throwable th) {
        // The message is the prefix, the throwable's message, two spaces, and then the text of
        // Unit.INSTANCE.
        Logger6.error("EPTrackFramePreLoader", StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("task run error: ").append(th.getMessage()).append("  ").append(Unit.INSTANCE)));
        // Reports after logging, so one failure produces both a log line and a report.
        ErrorReporter19.report(th, "EditPreviewComponent-loader-fail");
    }

    public static final void ignorePreloadError1(LoaderExceptionHandler handler, CoroutineContext coroutineContext, Throwable th) {
    }

    public static final void ignorePreloadError2(LoaderExceptionHandler handler, CoroutineContext coroutineContext, Throwable th) {
    }

    public static final void ignorePreloadError3(LoaderExceptionHandler handler, CoroutineContext coroutineContext, Throwable th) {
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        // The coroutine context argument is passed through but plays no part in any branch.
        switch (this.kind) {
            case 0:
                logPreloadError(this, coroutineContext, th);
                return;
            case 1:
                ignorePreloadError1(this, coroutineContext, th);
                return;
            case 2:
                ignorePreloadError2(this, coroutineContext, th);
                return;
            case 3:
                ignorePreloadError3(this, coroutineContext, th);
                return;
            default:
                return;
        }
    }
}
