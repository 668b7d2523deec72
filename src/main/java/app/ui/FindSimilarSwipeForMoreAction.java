/*
 * Coroutine body that runs after a swipe-for-more release. invoke builds a fresh instance bound to
 * the given continuation and runs invokeSuspend. That method rethrows a failed result, then,
 * unless the item is loading, selects the swipe-for-more tag through the ability found from the
 * assem's view and requests a new search through the ability held in searchResultParam. Neither
 * step suspends, so the body finishes in one pass and returns Unit, wrapped in trace begin and end
 * markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.ability.ISmartSearchRootFragmentAbility;
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.resultpage.findsimilar.info.FindSimilarDetailsInfoSuccessAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.resultpage.findsimilar.info.FindSimilarDetailsInfoSuccessAssem$onBind$6$onScrollThresholdActionUp$1", f = "FindSimilarDetailsInfoSuccessAssem.kt", l = {}, m = "invokeSuspend")
public final class FindSimilarSwipeForMoreAction extends SuspendLambda implements Function2 {
    public final FindSimilarDetailsInfoSuccessAssem assem;
    public final SmartSearchMixFeed item;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("FindSimilarDetailsInfoSuccessAssem@ef7e.onBind$6$onScrollThresholdActionUp$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed incoming result is thrown here, before either search call can run.
        ResultUtils.throwOnFailure(result);
        // A swipe during a load issues nothing; a null item counts as not loading.
        if ((this.item != null ? this.item.getSearchListItemState() : null) != SearchListItemState.LOADING) {
            // The ability is resolved from the scope of the assem's content view.
            ISmartSearchRootFragmentAbility iSmartSearchRootFragmentAbility = AbilityResolver.getAbility(AbilityScope.forView(this.assem.getContentView(), null), ISmartSearchRootFragmentAbility.class, null);
            if (iSmartSearchRootFragmentAbility != null) {
                iSmartSearchRootFragmentAbility.onTagSelected(null, "visual_smart_search_title_swipe_for_more");
            }
            // This ability comes from searchResultParam rather than the view lookup. Each call has
            // its own null check, so either can run without the other.
            ISmartSearchRootFragmentAbility iSmartSearchRootFragmentAbility2 = (ISmartSearchRootFragmentAbility) this.assem.searchResultParam.getValue();
            if (iSmartSearchRootFragmentAbility2 != null) {
                iSmartSearchRootFragmentAbility2.requestSearch("swipe_for_more", null, null);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FindSimilarDetailsInfoSuccessAssem@ef7e.onBind$6$onScrollThresholdActionUp$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        // Runs a new instance bound to this completion, with Unit as the resumed result.
        return ((FindSimilarSwipeForMoreAction) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Copies item and assem into the new instance; the value argument is not used.
        return (Continuation<Unit>) (Continuation) new FindSimilarSwipeForMoreAction(this.item, this.assem, (Continuation) continuation);
    }

    public FindSimilarSwipeForMoreAction(SmartSearchMixFeed smartSearchMixFeed, FindSimilarDetailsInfoSuccessAssem findSimilarDetailsInfoSuccessAssem, Continuation<? super FindSimilarSwipeForMoreAction> continuation) {
        // The arity 2 matches the two-argument Function2 contract.
        super(2, (Continuation) continuation);
        this.item = smartSearchMixFeed;
        this.assem = findSimilarDetailsInfoSuccessAssem;
    }
}
