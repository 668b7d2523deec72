/*
 * Runnable that AssetsManager posts with a 60-second delay when batch free storage falls under the
 * yellow line. It runs GiftAssetCache.checkDiskLimit with the "Yellow_Line_Batch" tag inside a
 * trace span and rethrows only errors that ExceptionFilter does not ignore.
 */
package app.ui;

public final class BatchYellowLineChecker implements Runnable {

    public static final BatchYellowLineChecker INSTANCE = new BatchYellowLineChecker();

    @Override
    public final void run() {
        TraceLogger.begin("LiveGiftResDiskManager@8c15.checkBatchMP4ResDiskLimit$2");
        try {
            int modelCount = AssetsModelProvider.modelCount;
            GiftPlayerInitializer.getAssetsUtils().getClass();
            GiftAssetCache.checkDiskLimit("Yellow_Line_Batch");
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("LiveGiftResDiskManager@8c15.checkBatchMP4ResDiskLimit$2");
    }
}
