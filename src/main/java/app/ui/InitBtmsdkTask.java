/*
 * Runnable that calls BtmInitializer.init with the stored forceInit flag, bracketed by begin and
 * end calls that share one TraceLogger label.
 */
package app.ui;

public final class InitBtmsdkTask implements Runnable {
    public final boolean forceInit;

    public InitBtmsdkTask(boolean z) {
        this.forceInit = z;
    }

    @Override
    public final void run() {
        boolean z = this.forceInit;
        TraceLogger.begin("EnsureBtmLancet@a6e6.checkThreadAndInitBtmsdk$1L");
        BtmInitializer.init(z);
        TraceLogger.end("EnsureBtmLancet@a6e6.checkThreadAndInitBtmsdk$1L");
    }
}
