/*
 * Runnable that, between trace markers, hides a VideoFeedCard's loading view and then lets the
 * card take in its data and start listening to scrolls.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.video.detailpage.VideoFeedCard;

public final class GameDetailResponseTask implements Runnable {
    public final VideoFeedCard card;

    public GameDetailResponseTask(VideoFeedCard videoFeedCard) {
        this.card = videoFeedCard;
    }

    @Override
    public final void run() {
        TraceLogger.begin("VideoFeedCard@7810.onGameDetailVideosResponse$1");
        try {
            LoadingView6 loadingView6 = this.card.loadingView;
            if (loadingView6 != null) {
                ViewUtils5.setVisibility(loadingView6, 8);
            }
            // Order matters: the loading view is hidden first, then onDataLoaded, then
            // attachScrollListener; a throw from onDataLoaded skips attaching the listener.
            this.card.onDataLoaded();
            this.card.attachScrollListener();
        } catch (Throwable th) {
            // Throwables rejected by ExceptionFilter.isSafe propagate past TraceLogger.end;
            // accepted ones are swallowed.
            if (!ExceptionFilter.isSafe(th)) {
                throw th;
            }
        }
        TraceLogger.end("VideoFeedCard@7810.onGameDetailVideosResponse$1");
    }
}
