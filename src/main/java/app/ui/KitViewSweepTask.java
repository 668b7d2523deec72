/*
 * Runs a container registry sweep between trace begin and end markers; throwables the filter marks
 * as ignorable are swallowed and the rest are rethrown.
 */
package app.ui;

public final class KitViewSweepTask implements Runnable {
    public static final KitViewSweepTask INSTANCE = new KitViewSweepTask();

    @Override
    public final void run() {
        TraceLogger.begin("KitViewManager@3fea.sweep$2");
        try {
            ContainerRegistry2.sweep();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldIgnore(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("KitViewManager@3fea.sweep$2");
    }
}
