/*
 * Singleton runnable that, inside a trace section, starts a forced pre-warm through
 * ContainerIdResolver unless the app is in the background.
 */
package app.ui;

public final class ForcePreWarmRunnable implements Runnable {
    public static final ForcePreWarmRunnable INSTANCE = new ForcePreWarmRunnable();

    @Override
    public final void run() {
        TraceSection.beginSection("LandPagePreWarmHandler@d096.forcePreWarmRunnable$1");
        try {
            ContainerIdResolver containerIdResolver = ContainerIdResolver.INSTANCE;
            containerIdResolver.getClass();
            boolean paused = PreloadDispatchManager.paused;
            // When EventBus5 reports the background state, the run does nothing beyond opening and
            // closing the trace.
            if (!EventBus5.getInstance().isBackground) {
                ContainerIdResolver.startPreWarm(true);
            }
            TraceSection.endSection("LandPagePreWarmHandler@d096.forcePreWarmRunnable$1");
        } catch (Throwable th) {
            // Filtered throwables end the trace and are dropped; others are rethrown.
            if (ExceptionFilter.shouldIgnore(th)) {
                TraceSection.endSection("LandPagePreWarmHandler@d096.forcePreWarmRunnable$1");
                return;
            }
            throw th;
        }
    }
}
