/*
 * Coroutine body that runs once topic data for the explore pager has arrived. It rethrows any
 * failure carried in the resume value. Then, when the component has a tab layout, it refreshes the
 * tab views through the component's static helper and returns Unit. invoke builds a fresh instance
 * through create, bound to the same component, and runs it at once with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.assem.ExploreViewPagerComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBody;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.explore.assem.ExploreViewPagerComponent$topicDataResponseCompletedListener$1$onTopicDataResponseCompleted$2", f = "ExploreViewPagerComponent.kt", l = {}, m = "invokeSuspend")
public final class ExploreTopicDataContinuation extends CoroutineLambda implements Function2 {
    public final ExploreViewPagerComponent exploreComponent;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ExploreViewPagerComponent@6933.topicDataResponseCompletedListener$1$onTopicDataResponseCompleted$2");
        SuspendIntrinsics.getCoroutineSuspended();
        // A failure result passed in is rethrown here, so the tab refresh runs only on a normal
        // resume.
        ResultUtils.throwOnFailure(result);
        ExploreViewPagerComponent component = exploreComponent;
        ExploreTabLayout tabLayout = component.tabLayout;
        // With no tab layout the refresh is skipped, but the coroutine still completes with Unit.
        if (tabLayout != null) {
            ExploreViewPagerComponent.refreshTabViews(component, tabLayout);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ExploreViewPagerComponent@6933.topicDataResponseCompletedListener$1$onTopicDataResponseCompleted$2");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBody) create(obj, (CoroutineContinuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ExploreTopicDataContinuation(ExploreViewPagerComponent component,
                                CoroutineContinuation<? super ExploreTopicDataContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        exploreComponent = component;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // obj is ignored and only the component is carried over, so every copy refreshes the same
        // component.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new ExploreTopicDataContinuation(exploreComponent, (CoroutineContinuation) continuation);
    }

}
