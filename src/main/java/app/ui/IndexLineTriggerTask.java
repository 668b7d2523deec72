/*
 * Runnable that starts playback on a VideoFeedCard at the captured position, passing -1 as the
 * second argument, inside trace markers; a throwable is rethrown unless ExceptionFilter ignores
 * it.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.video.detailpage.VideoFeedCard;

public final class IndexLineTriggerTask implements Runnable {

    public final VideoFeedCard card;

    public final int position;

    public IndexLineTriggerTask(VideoFeedCard videoFeedCard, int i) {
        this.card = videoFeedCard;
        // The position is copied into the task, so each trigger produces its own task with its own
        // position.
        this.position = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("VideoFeedCard@7810.playerScrollTrigger$listener$1$onIndexLineTriggered$1");
        try {
            card.playVideoAt(this.position, -1L);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("VideoFeedCard@7810.playerScrollTrigger$listener$1$onIndexLineTriggered$1");
    }
}
