/*
 * Runnable that passes three captured tab flags to MainTabState.updateMallTabState inside a trace
 * section. Throwables that ExceptionFilter marks to swallow are dropped, and all others are
 * rethrown.
 */
package app.ui;

public final class MallTabAccessTask implements Runnable {

    public final boolean hasTabA;
    public final boolean hasTabB;
    public final boolean hasTabC;

    @Override
    public final void run() {
        TraceLogger.begin("ECommerceMallTabExperiment@76c5.accountCanShowMallTab$1");
        try {
            MainTabState.INSTANCE.getClass();
            MainTabState.updateMallTabState(hasTabA, hasTabB, hasTabC);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        // Reached only after a normal return or a swallowed throwable; a rethrown throwable skips
        // it.
        TraceLogger.end("ECommerceMallTabExperiment@76c5.accountCanShowMallTab$1");
    }

    public MallTabAccessTask(boolean z, boolean z2, boolean z3) {
        hasTabA = z;
        hasTabB = z2;
        hasTabC = z3;
    }
}
