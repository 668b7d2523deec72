/*
 * Launches a CoroutineRunnableTask wrapping the given Runnable on GlobalScope with the main
 * dispatcher.
 */
package app.ui;

public final class CoroutineRunnableLauncher {
    public static void runWithCoroutine( Runnable runnable) {
        // A null completion is passed because the launch call supplies the coroutine's own
        // completion.
        CoroutineLauncher6.launch(GlobalScope.INSTANCE, CoroutineDispatchers.mainDispatcher, null, new CoroutineRunnableTask(runnable, null), 2);
    }
}
