/*
 * Coroutine body that logs one highlight-text show event for a landing page fragment between begin
 * and end trace markers. invoke builds a fresh instance bound to the same fragment through create,
 * then runs invokeSuspend on it at once with Unit, so each call logs one event. The body has no
 * suspending call, so it finishes in a single pass and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.pov.landingpage.ui.SearchPovCardLandingPageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.search.pages.result.pov.landingpage.ui.SearchPovCardLandingPageFragment$onHighlightTextShow$1", f = "SearchPovCardLandingPageFragment.kt", l = {}, m = "invokeSuspend")
public final class HighlightTextShowAction extends SuspendLambdaBase implements Function2 {
    public final SearchPovCardLandingPageFragment fragment;

    public HighlightTextShowAction(SearchPovCardLandingPageFragment fragment, ContinuationHandle<? super HighlightTextShowAction> completion) {
        super(2, (ContinuationHandle) completion);
        this.fragment = fragment;
    }

    @Override
    public final ContinuationHandle<Unit> create(Object value, ContinuationHandle<?> completion) {
        return (ContinuationHandle<Unit>) (ContinuationHandle) new HighlightTextShowAction(fragment, (ContinuationHandle) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBlock) (Object) create(obj, (ContinuationHandle) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SearchPovCardLandingPageFragment@193a.onHighlightTextShow$1");
        SuspendMarkers.getSuspendedMarker();
        // A failure carried in the resume value is rethrown here, before anything is logged.
        ResultUtils.throwOnFailure(obj);
        SearchTrackEventHelper.logHighlightTextShow(false, fragment.getCommonMobParams(), true);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SearchPovCardLandingPageFragment@193a.onHighlightTextShow$1");
        return unit;
    }
}
