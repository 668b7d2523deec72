/*
 * Shared runnable that runs the combo monitor check inside a named trace section.
 */
package app.ui;

/**
 * Task that runs the gift combo monitor check.
 */
public final class GiftComboMonitorTask implements Runnable {

    public static final GiftComboMonitorTask INSTANCE = new GiftComboMonitorTask();

    @Override
    public final void run() {
        TraceLogger.begin("LiveGiftComboMonitorV2@cf82.runnable$1");
        try {
            GiftSendManager.monitorCombo();
        } catch (Throwable e) {
            // Failures the filter marks as ignorable are swallowed, so the trace end still runs;
            // all others are rethrown.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("LiveGiftComboMonitorV2@cf82.runnable$1");
    }
}
