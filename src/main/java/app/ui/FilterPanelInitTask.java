/*
 * Runnable that registers three state subscriptions for the filter panel component, on
 * commonStoryReadInfo, cardSelected and cardUnselected, each delivered on
 * DispatcherProvider2.getMD() to its own handler. run brackets the work with TraceLogger begin and
 * end, and rethrows any Throwable that DispatcherRegistry2.shouldIgnore rejects.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.feed.guidecard.component.panel.StoryGuideCardFilterPanelComponentA2;

public final class FilterPanelInitTask implements Runnable {
    public final StoryGuideCardFilterPanelComponentA2 component;

    public final void subscribeFilterStates() {
        StoryGuideCardFilterPanelComponentA2 storyGuideCardFilterPanelComponentA2 = this.component;
        try {
            // The subscriptions run in order; a Throwable from one skips the rest, and is caught
            // below and wrapped in a ResultFailure whose value is discarded.
            StateSubscriber.subscribe(storyGuideCardFilterPanelComponentA2, storyGuideCardFilterPanelComponentA2.getStateValue(), CommonStoryReadInfoRef.INSTANCE, DispatcherProvider2.getMD(), new FilterPanelHideCallback(storyGuideCardFilterPanelComponentA2), 4);
            StateSubscriber.subscribe(storyGuideCardFilterPanelComponentA2, storyGuideCardFilterPanelComponentA2.getStateValue(), CardSelectedRef.INSTANCE, DispatcherProvider2.getMD(), new VisitCardTimestampUpdater(), 4);
            Result.constructor_impl(StateSubscriber.subscribe(storyGuideCardFilterPanelComponentA2, storyGuideCardFilterPanelComponentA2.getStateValue(), CardUnselectedRef.INSTANCE, DispatcherProvider2.getMD(), new DislikeCardLimitHandler(storyGuideCardFilterPanelComponentA2), 4));
        } catch (Throwable th) {
            Result.constructor_impl(new ResultFailure(th));
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("StoryGuideCardFilterPanelComponentA2@d7ef.onCreate$1");
        try {
            subscribeFilterStates();
        } catch (Throwable th) {
            if (!DispatcherRegistry2.shouldIgnore(th)) {
                // When the throwable is rethrown, TraceLogger.end below is not reached.
                throw th;
            }
        }
        TraceLogger.end("StoryGuideCardFilterPanelComponentA2@d7ef.onCreate$1");
    }

    public FilterPanelInitTask(StoryGuideCardFilterPanelComponentA2 storyGuideCardFilterPanelComponentA2) {
        this.component = storyGuideCardFilterPanelComponentA2;
    }
}
