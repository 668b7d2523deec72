/*
 * Runnable that starts playback on a VideoFeedCard at the fixed position 0, with -1 as the second
 * argument, inside trace markers; a throwable is rethrown unless ExceptionFilter ignores it.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.video.detailpage.VideoFeedCard;

public final class PlayerScrollTask implements Runnable {

    public final VideoFeedCard card;

    public PlayerScrollTask(VideoFeedCard videoFeedCard) {
        this.card = videoFeedCard;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("VideoFeedCard@7810.playerScrollTrigger$2");
        try {
            card.playVideoAt(0, -1L);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("VideoFeedCard@7810.playerScrollTrigger$2");
    }
}
