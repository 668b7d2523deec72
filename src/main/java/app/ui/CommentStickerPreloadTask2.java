/*
 * Singleton Runnable that asks the sticker store service to preload its data, with trace markers
 * around the call.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;

public final class CommentStickerPreloadTask2 implements Runnable {
    public static final CommentStickerPreloadTask2 instance = new CommentStickerPreloadTask2();

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("CommentStickerHelper$Companion@6cb6.preloadStickerPanelData$1");
        try {
            IMStickerApi.Companion.getInstance().getImStickerStoreService().preload();
        } catch (Throwable th) {
            // Throwables that ExceptionFilter marks as ignorable are swallowed, so the trace end
            // still runs. Any other throwable propagates and skips the end marker.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("CommentStickerHelper$Companion@6cb6.preloadStickerPanelData$1");
    }
}
