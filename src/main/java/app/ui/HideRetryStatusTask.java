/*
 * Runnable that hides a VideoFeedCard's fade container through LiveUtilsKt.setGone, between trace
 * markers. RetryStatusInvoker posts it through ViewJsonUtils.postOnView on that container after it
 * asks the card to refresh its videos.
 */
package app.ui;

import android.view.ViewGroup;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.video.detailpage.VideoFeedCard;

public final class HideRetryStatusTask implements Runnable {

    public final VideoFeedCard card;

    public HideRetryStatusTask(VideoFeedCard videoFeedCard) {
        this.card = videoFeedCard;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("VideoFeedCard@7810.showPageRetryStatusView$1$1");
        try {
            ViewGroup viewGroup = card.fadeContainer;
            // The container is read when the task runs; if it is null, nothing is hidden.
            if (viewGroup != null) {
                LiveUtilsKt.setGone(viewGroup);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("VideoFeedCard@7810.showPageRetryStatusView$1$1");
    }
}
