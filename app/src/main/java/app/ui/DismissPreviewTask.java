/*
 * Runnable whose body always throws; run closes its trace section and returns only when
 * ExceptionFilter swallows the throwable.
 */
package app.ui;

public final class DismissPreviewTask implements Runnable {

    @Override
    public final void run() {
        TraceLog.begin("BattleHealthBarV2@f358.dismissPreviewRunnable$1");
        try {
            // Raises a NullPointerException.
            throw null;
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSwallow(throwable)) {
                throw throwable;
            }
            TraceLog.end("BattleHealthBarV2@f358.dismissPreviewRunnable$1");
            return;
        }
    }
}
