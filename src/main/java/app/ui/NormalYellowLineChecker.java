/*
 * Runnable that AssetsManager posts with a 60-second delay when normal free storage falls under
 * the yellow line. It runs GiftAssetCache.checkDiskLimit with the "Yellow_Line_Normal" tag inside
 * a trace span and rethrows only errors that ExceptionFilter does not ignore.
 */
package app.ui;

public final class NormalYellowLineChecker implements Runnable {

    public static final NormalYellowLineChecker INSTANCE = new NormalYellowLineChecker();

    @Override
    public final void run() {
        TraceLogger.begin("LiveGiftResDiskManager@8c15.checkNormalMP4ResDiskLimit$1");
        try {
            int modelCount = AssetsModelProvider.modelCount;
            GiftPlayerInitializer.getAssetsUtils().getClass();
            GiftAssetCache.checkDiskLimit("Yellow_Line_Normal");
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("LiveGiftResDiskManager@8c15.checkNormalMP4ResDiskLimit$1");
    }
}
