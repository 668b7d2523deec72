/*
 * Runs a task inline when isMainThread reports true, and otherwise hands it to the subclass's post
 * method.
 */
package app.ui;

public abstract class BaseTaskExecutor {
    public abstract boolean isMainThread();

    public final void executeTask(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

    public abstract void post(Runnable runnable);
}
