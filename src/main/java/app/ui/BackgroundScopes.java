/*
 * Holds two process-wide coroutine scopes, each on its own two-thread executor, both created once
 * when the class is first loaded.
 */
package app.ui;

import java.util.concurrent.ExecutorService;

public final class BackgroundScopes {
    public static final WorkScope dispatchScope;
    public static final WorkScope ioScope;

    static {
        Object obj = BackgroundScopes.dispatchScope;
        ExecutorService executor = CommonUtils.createExecutor(2);
        dispatchScope = CoroutineScopeFactory.create(new ExecutorDispatcher(executor));
        // A separate executor keeps ioScope work from taking threads from dispatchScope.
        ExecutorService ioExecutor = CommonUtils.createExecutor(2);
        ioScope = CoroutineScopeFactory.create(new ExecutorDispatcher(ioExecutor));
    }
}
