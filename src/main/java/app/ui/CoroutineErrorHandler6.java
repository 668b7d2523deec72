/*
 * Provides one CoroutineExceptionHandler whose behaviour is picked by kind. The keyed-element base
 * registers it under the given context key, and handleException sends each uncaught coroutine
 * exception to a static helper. That helper logs the exception, reports it to ErrorReporter19 with
 * a fixed label, or drops it.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public class CoroutineErrorHandler6 extends AbstractKeyedElement implements CoroutineExceptionHandler {
    public final int kind;

    
 /**
  * Kind values 0 to 4 map to the cases in handleException; any other value makes the handler
  * ignore every exception.
  */
 public CoroutineErrorHandler6(ContextKey coroutineExceptionHandlerKey, int kind) {
        super(coroutineExceptionHandlerKey);
        
        this.kind=kind;
         }
public  static void logLoaderError(CoroutineErrorHandler6 coroutineErrorHandler6, CoroutineContext context1, Throwable th) {
        ToolsLog.logErrorWithTag(TraceTag.TAG, ThrowableFormatter.format(th));
    }
 public  static void reportEditorLoaderFailure(CoroutineErrorHandler6 coroutineErrorHandler6, CoroutineContext context1, Throwable th) {
        ServiceLocator13.get().isDebugConfigOpen();
        ErrorReporter19.report(th, "EditorProLoaderComponent-loader-fail");
    }
    public static void logThrowableMessage(CoroutineErrorHandler6 coroutineErrorHandler6, CoroutineContext context1, Throwable th) {
        // The formatted throwable follows a newline, so the logged message starts with a fixed
        // header line.
        String message = "error occured, throwable:\n" + ThrowableFormatter.format(th);
        EditorLogger.logError(message);
    }
    public static void reportPhotoPostFailure(CoroutineErrorHandler6 coroutineErrorHandler6, CoroutineContext context1, Throwable th) {
        ErrorReporter19.report(th, "edit photo mode post");
    }
    public static void ignoreError(CoroutineErrorHandler6 coroutineErrorHandler6, CoroutineContext context1, Throwable th) {
        return;
    }
    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        // The helpers are static and take the handler and context only to share one signature;
        // none of them reads either argument.
        switch (this.kind) {
           
            case 0 :
                logLoaderError(this, context, exception);
                break;
            case 1 :
                reportEditorLoaderFailure(this, context, exception);
                break;
            case 2:
                logThrowableMessage(this, context, exception);
                break;
			case 3:
                reportPhotoPostFailure(this, context, exception);
                break;
            case 4:
                  ignoreError(this, context, exception);
                break;
        }
    }


}
