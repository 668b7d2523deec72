package app.ui;

import kotlinx.coroutines.CoroutineExceptionHandler;

// Shared coroutine scope for important-message tasks, with an exception handler
public final class ImMsgScopeHolder {
    public static final CoroutineScopeHandle scope;

    static {
        DispatcherContext dispatcher = CoroutineDispatchers.io;
        // Tasks run on the IO dispatcher. Uncaught task exceptions, such as the rethrow in the
        // delete task, go to this handler.
        scope = CoroutineScopeFactory.create(dispatcher.plus(new ScopeExceptionHandler(CoroutineExceptionHandler.Key, 0)));
    }
}
