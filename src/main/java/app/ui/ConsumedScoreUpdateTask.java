/*
 * Runnable that lowers a consumed item's stored score. For the current user, it reads a score from
 * the offline video DAO within the cache window for the consumed score type. It then writes that
 * score minus 0.0001 as the consumed score for this item id. run adds trace markers and lets
 * ignorable errors pass.
 */
package app.ui;

import com.ss.android.ugc.aweme.IAccountUserService;

public final class ConsumedScoreUpdateTask implements Runnable {
    public final String itemId;

    public ConsumedScoreUpdateTask(String str) {
        this.itemId = str;
    }

    public final void updateScore() {
        OfflineVideoManager.INSTANCE.getClass();
        OfflineVideoDao offlineVideoDao = OfflineVideoManager.getDao();
        IAccountUserService iAccountUserService = OfflineVideoManager.accountUserService;
        String secUserId = iAccountUserService.getCurSecUserId();
        // With no logged-in user id, nothing is read or written.
        if (secUserId != null) {
            long cacheWindow = OfflineVideoManager.getCacheWindow();
            OfflineModeManager.INSTANCE.getClass();
            Float videoScore = offlineVideoDao.getVideoScore(cacheWindow, OfflineModeManager.consumedScoreType, secUserId);
            // A missing score means there is nothing to step below, so the item is left unchanged.
            if (videoScore != null) {
                String str = this.itemId;
                // Example: a looked-up score of 0.5 becomes about 0.4999, ranking this item just
                // under that value.
                float floatValue = videoScore.floatValue() - 1.0E-4f;
                OfflineVideoDao offlineVideoDao2 = OfflineVideoManager.getDao();
                // The user id is read again; if it became null since the first read, the write is
                // skipped.
                String secUserId2 = iAccountUserService.getCurSecUserId();
                if (secUserId2 != null) {
                    offlineVideoDao2.updateConsumedScore(floatValue, secUserId2, str);
                }
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("OfflineModeDBManager@97fc.updateConsumedVideoScore$1");
        try {
            updateScore();
        } catch (Throwable error) {
            // A non-ignorable error is rethrown, which skips TraceLogger.end.
            if (!ExceptionFilter.isIgnorable(error)) {
                throw error;
            }
        }
        TraceLogger.end("OfflineModeDBManager@97fc.updateConsumedVideoScore$1");
    }
}
