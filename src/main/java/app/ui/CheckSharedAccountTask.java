/*
 * Runnable that only opens and then closes one trace section. It keeps nothing from the listener
 * passed to its constructor.
 */
package app.ui;

public final class CheckSharedAccountTask implements Runnable {

    public CheckSharedAccountTask(AccountUserChangeListener listener) {
    }

    @Override
    public final void run() {
        TraceLogger.begin("AccountUserChangeListener@dc67.checkSharedAccount$1L");
        TraceLogger.end("AccountUserChangeListener@dc67.checkSharedAccount$1L");
    }
}
