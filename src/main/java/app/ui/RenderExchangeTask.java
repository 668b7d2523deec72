/*
 * Singleton Runnable that posts AnalyticsEvent3(1) on the event bus inside a trace section;
 * throwables the filter treats as ignorable are swallowed, and the rest propagate.
 */
package app.ui;

public final class RenderExchangeTask implements Runnable {
    public static final RenderExchangeTask INSTANCE = new RenderExchangeTask();

    @Override
    public final void run() {
        TraceLogger.beginSection("BaseLiveIncomeExchangeDialog@8371.renderWithExchangeData$1");
        try {
            EventBus.getInstance().post(new AnalyticsEvent3(1));
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("BaseLiveIncomeExchangeDialog@8371.renderWithExchangeData$1");
    }
}
