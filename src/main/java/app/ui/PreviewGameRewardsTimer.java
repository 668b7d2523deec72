/*
 * A countdown of two seconds with one-second ticks; when it finishes, it marks the widget's timer
 * as finished and reports a show event only if the feed item has promoting drops.
 */
package app.ui;

import android.os.CountDownTimer;

import com.ss.android.ugc.aweme.feed.adapter.widget.game.PreviewGameRewardsWidget;

public final class PreviewGameRewardsTimer extends CountDownTimer {

    public final PreviewGameRewardsWidget widget;

    public PreviewGameRewardsTimer(PreviewGameRewardsWidget previewGameRewardsWidget) {
        super(2000, 1000);
        this.widget = previewGameRewardsWidget;
    }

    @Override
    public final void onFinish() {
        PreviewGameRewardsWidget previewGameRewardsWidget = this.widget;
        // The flag is set before the drops check, so it becomes true even when no event is
        // reported.
        previewGameRewardsWidget.isTimerFinished = true;
        if (!LiveRoomUtils.hasPromotingDrops(previewGameRewardsWidget.getFeedItemState())) {
            return;
        }
        previewGameRewardsWidget.reportEvent("show");
    }

    @Override
    public final void onTick(long j) {
    }
}
