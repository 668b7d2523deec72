/*
 * Runnable that shows a topic on a view pager component when the task runs. If the component's
 * view is ready, it shows the topic immediately. Otherwise it stores the id and name in the
 * component's pending fields so they can be applied later. Trace markers surround the work.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.assem.ExploreViewPagerComponent;

public final class ExploreNodeShowTask implements Runnable {
    public final String topicName;
    public final ExploreViewPagerComponent component;
    public final long topicId;

    @Override
    public void run() {
        TraceLogger.begin("ExploreViewPagerComponent@6933.onNodeShow$1$1");

        try {
            ExploreViewPagerComponent viewPagerComponent = component;
            // Readiness is checked when the task runs, not when it is created.
            if (viewPagerComponent.isViewReady) {
                viewPagerComponent.showTopic(topicId, topicName);
            } else {
                // Remember the topic for later
                viewPagerComponent.pendingTopicId = topicId;
                viewPagerComponent.pendingTopicName = topicName;
            }
        } catch (Throwable throwable) {
            // Throwables that TaskExceptionFilter accepts are swallowed and tracing ends normally.
            // Any other throwable propagates before TraceLogger.end is reached.
            if (!TaskExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }

        TraceLogger.end("ExploreViewPagerComponent@6933.onNodeShow$1$1");
    }

    public ExploreNodeShowTask(ExploreViewPagerComponent component, long topicId, String topicName) {
        this.component = component;
        this.topicId = topicId;
        this.topicName = topicName;
    }
}
