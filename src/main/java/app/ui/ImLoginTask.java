/*
 * Queued by AlveVexManager3.start when login is still pending. run calls the static
 * registerInitialServices and rethrows any failure unless ExceptionFilter says to ignore it.
 */
package app.ui;

public final class ImLoginTask implements Runnable {
    public final AlveVexManager3 manager;

    public ImLoginTask(AlveVexManager3 alveVexManager3) {
        this.manager = alveVexManager3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("IMAlveVexServiceImpl@ba16.doWhenIMLogin$1");
        try {
            this.manager.getClass();
            AlveVexManager3.registerInitialServices();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("IMAlveVexServiceImpl@ba16.doWhenIMLogin$1");
    }
}
