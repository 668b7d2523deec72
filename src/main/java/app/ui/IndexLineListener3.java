/*
 * Index-line callback for a VideoFeedCard. Unless the card is still pending init, it posts an
 * IndexLineTriggerTask for the triggered position on the card's recycler view, and that task
 * starts playback there.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.video.detailpage.VideoFeedCard;

public final class IndexLineListener3 implements IndexLineListener2 {
    public final VideoFeedCard card;

    public IndexLineListener3(VideoFeedCard videoFeedCard) {
        this.card = videoFeedCard;
    }

    @Override
    public final void onIndexLineTriggered(int i) {
        VideoFeedCard videoFeedCard = this.card;
        // Triggers that arrive while pendingInit is set are dropped, not queued.
        if (!videoFeedCard.pendingInit) {
            CoHostRecyclerView coHostRecyclerView = videoFeedCard.recyclerView;
            if (coHostRecyclerView != null) {
                ViewJsonUtils.postOnView(coHostRecyclerView, new IndexLineTriggerTask(videoFeedCard, i));
            }
        }
    }
}
