/*
 * Task continuation that puts a finished task's text result into the title view of its
 * FeedLiveCardView.
 */
package app.ui;

public final class LiveCardTextBinder implements TaskContinuation {
    public final FeedLiveCardView holder;

    public LiveCardTextBinder(FeedLiveCardView feedLiveCardView) {
        this.holder = feedLiveCardView;
    }

    @Override
    public final Object then(TaskRunner task) {
        FeedLiveCardView self = holder;
        TraceLogger.begin("FeedLiveWindowView@5fa1.initView$2L");
        // FeedLiveCardViewBase schedules this on the UI thread executor, so the view can be
        // touched here.
        self.titleView.setText((CharSequence) task.getResult());
        TraceLogger.end("FeedLiveWindowView@5fa1.initView$2L");
        return null;
    }
}
