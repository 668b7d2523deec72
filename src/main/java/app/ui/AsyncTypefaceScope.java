/*
 * Holds a coroutine scope for asynchronous typeface loading together with the cache it was given.
 * The scope's context combines a shared exception handler, a dispatcher and an empty context.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class AsyncTypefaceScope {
    public static final FontLoadExceptionHandler EXCEPTION_HANDLER;
    public final ScopeHandle scope;
    public final FontLoadResolver cache;

    static {
        ExceptionHandlerKey key = CoroutineExceptionHandler.Key;
        EXCEPTION_HANDLER = new FontLoadExceptionHandler(key);
    }

    public AsyncTypefaceScope(FontLoadResolver cache) {
        EmptyCoroutineContext3 emptyContext = EmptyCoroutineContext3.INSTANCE;
        this.cache = cache;
        CoroutineContext context = EXCEPTION_HANDLER.plus(DispatcherProvider.INSTANCE).plus(emptyContext);
        // Any job found in the empty context becomes the parent of the new ScopeJob, which is
        // added last to form the scope's context.
        Job3 job = emptyContext.get(Job3.JOB_KEY);
        CoroutineContext pluse = context.plus(new ScopeJob(job));
        this.scope = CoroutineScopeFactory2.create(pluse);
    }
}
