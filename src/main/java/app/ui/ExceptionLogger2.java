/*
 * Acts as a coroutine exception handler whose key is passed to AbstractKeyedElement, with
 * handleException routing on type. Type 0 swallows the throwable. Type 1 logs its full stack trace
 * under the "SharedAR" tag. Any other type also ignores it.
 */
package app.ui;

import android.util.Log;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public class ExceptionLogger2 extends AbstractKeyedElement implements CoroutineExceptionHandler {
    // Selects which handler body runs in handleException().
    public final int type;

    public ExceptionLogger2(ExceptionHandlerKey exceptionLogger$Key, int type) {
        super(exceptionLogger$Key);
        this.type = type;
    }

    public static final void handleSilently(ExceptionLogger2 coroutinesMonitor, CoroutineContext coroutineContext, Throwable th) {
    }

    public static final void logFriendListFailure(ExceptionLogger2 coroutinesMonitor, CoroutineContext coroutineContext, Throwable th) {
        // The message is built on a cached StringBuilder and includes Log.getStackTraceString, so
        // the whole stack is written at info level.
        ToolsLog.info("SharedAR", StringBuilderCache.build(StringBuilderCache.acquire().append("load friend list failed, reason: ").append(Log.getStackTraceString(th))));
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        switch (this.type) {
            case 0:
                handleSilently(this, coroutineContext, th);
                return;
            case 1:
                logFriendListFailure(this, coroutineContext, th);
                return;
            default:
                return;
        }
    }
}
