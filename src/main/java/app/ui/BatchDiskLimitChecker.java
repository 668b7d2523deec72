/*
 * Runnable posted by AssetsManager when batch free storage drops below the red line; it calls
 * enforceDiskLimit(true) inside a trace span and rethrows only errors that ExceptionFilter does
 * not ignore.
 */
package app.ui;

public final class BatchDiskLimitChecker implements Runnable {

    public static final BatchDiskLimitChecker INSTANCE = new BatchDiskLimitChecker();

    @Override
    public final void run() {
        TraceLogger.begin("LiveGiftResDiskManager@8c15.checkBatchMP4ResDiskLimit$1");
        try {
            AssetsModelProvider.enforceDiskLimit(true);
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("LiveGiftResDiskManager@8c15.checkBatchMP4ResDiskLimit$1");
    }
}
