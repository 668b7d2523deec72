/*
 * First-paint listener that tracks the anchor FCP end event for the item shown by a FeedItemView.
 * It reads the aweme from the view's anchorPresenter at paint time.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AnchorFcpReporter implements FirstPaintListener {
    public final FeedItemView feedItemView;

    public AnchorFcpReporter(FeedItemView feedItemView) {
        this.feedItemView = feedItemView;
    }

    @Override
    public void onFirstPaint(long time) {
        String aid;
        AwemeEventTracker awemeEventTracker = AwemeEventTracker.INSTANCE;
        AnchorPresenter anchorPresenter = this.feedItemView.anchorPresenter;
        Aweme aweme;
        // With no presenter or no aweme, the event is still tracked, with a null id.
        if (anchorPresenter == null || (aweme = anchorPresenter.getAweme()) == null) {
            aid = null;
        } else {
            aid = aweme.getAid();
        }
        String end = ScrollEventType.P_ANCHOR_FCP.getEnd();
        awemeEventTracker.getClass();
        AwemeEventTracker.trackEvent(aid, end, null, null, null, null);
    }
}
