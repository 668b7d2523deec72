/*
 * Runnable that makes a VideoFeedCard's loading view visible (0 is View.VISIBLE) inside trace
 * markers and does nothing when the card has no loading view; a throwable is rethrown unless
 * ExceptionFilter ignores it.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.video.detailpage.VideoFeedCard;

public final class RequestInitVideosTask implements Runnable {

    public final VideoFeedCard card;

    public RequestInitVideosTask(VideoFeedCard videoFeedCard) {
        this.card = videoFeedCard;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("VideoFeedCard@7810.requestInitVideos$1");
        try {
            // The field is read when the task runs, so a loading view set after the task was
            // posted is still shown.
            LoadingView6 loadingView6 = card.loadingView;
            if (loadingView6 != null) {
                ViewUtils5.setViewVisibility(loadingView6, 0);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("VideoFeedCard@7810.requestInitVideos$1");
    }
}
