/*
 * Handles uncaught coroutine exceptions for loading work without holding a target. Kind 0 reports
 * the throwable under the fixed "EditPreviewComponent-loader-fail" tag. Kind 1 passes it to the
 * app's error logger. Other kinds ignore it.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public class LoaderErrorHandler extends AbstractKeyedElement implements CoroutineExceptionHandler {
    // selects which body handleException runs
    public final int kind;
    public LoaderErrorHandler(ExceptionHandlerKey key,int kind) {
        super(key);
        this.kind = kind;
    }



    public static final void onCoroutineError(LoaderErrorHandler handler, CoroutineContext context, Throwable throwable) {
        ErrorReporter22.reportError(throwable, "EditPreviewComponent-loader-fail");
    }

    public static final void onCoroutineError$1(LoaderErrorHandler handler, CoroutineContext context, Throwable throwable) {
        ErrorLogger2 errorLogger = AppServices.getErrorLogger();
        // When AppServices returns no logger, the throwable is dropped without being recorded.
        if (errorLogger != null) {
            errorLogger.log(throwable);
        }

    }

    /**
     * Only kind decides the path; context is passed through but no body reads it.
     */
    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        switch (kind){
            case 0:
                onCoroutineError(this,context,throwable);
                break;
            case 1:
                onCoroutineError$1(this,context,throwable);
                break;
        }
    }
}
