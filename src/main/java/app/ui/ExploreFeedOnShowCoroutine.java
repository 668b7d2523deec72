/*
 * Suspend block that applies a prefetched interest page to the feed view model without suspending.
 * It updates the params for the item's interest id and clears the seen aweme ids. It then renders
 * the cached list as a UG card through a TopicItemsUpdater built from the model's entry fields.
 * Only when rendering succeeds does it save the list and cards to ExploreCacheManager and record
 * the interest id. invoke makes a fresh copy through create and runs it at once.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.ExploreLynxParams;
import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList;
import com.ss.android.ugc.aweme.explore.vm.ExploreFeedListViewModel;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.explore.vm.ExploreFeedListViewModel$onShow$1", f = "ExploreFeedListViewModel.kt", l = {}, m = "invokeSuspend")
public final class ExploreFeedOnShowCoroutine extends SuspendLambdaBase implements Function2 {
    public final ExploreFeedListViewModel this$0;
    public final ConstantsBase $item;
    public final ExploreLynxParams $lynxParams;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ExploreFeedOnShowCoroutine(ExploreFeedListViewModel exploreFeedListViewModel, ConstantsBase item, ExploreLynxParams exploreLynxParams, CoroutineContinuation<? super ExploreFeedOnShowCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.this$0 = exploreFeedListViewModel;
        this.$item = item;
        this.$lynxParams = exploreLynxParams;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new ExploreFeedOnShowCoroutine(this.this$0, this.$item, this.$lynxParams, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ExploreFeedListViewModel@1463.onShow$1");
        Object obj2 = obj;
        // The suspended marker is fetched but never used, since the body has no suspension point;
        // throwOnFailure rethrows when the resumed result holds a failure.
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj2);
        // $item must be an ApplyInterestPrefetchCache; any other ConstantsBase makes this cast
        // throw ClassCastException.
        this.this$0.updateLynxParams(BoxingUtils.boxLong(((ApplyInterestPrefetchCache) this.$item).interestId), this.$lynxParams);
        ExploreFeedListViewModel exploreFeedListViewModel = this.this$0;
        ApplyInterestPrefetchCache applyInterestPrefetchCache = (ApplyInterestPrefetchCache) this.$item;
        ExploreAwemeList awemeList = applyInterestPrefetchCache.awemeList;
        long interestId = applyInterestPrefetchCache.interestId;
        exploreFeedListViewModel.seenAwemeIds.clear();
        String str = exploreFeedListViewModel.enterMethod;
        String str2 = exploreFeedListViewModel.interestName;
        String str3 = exploreFeedListViewModel.lynxJumpInterestName;
        String str4 = exploreFeedListViewModel.specialShapedCardTriggerType;
        String str5 = exploreFeedListViewModel.groupId;
        // groupId is used only once: its value goes into this update and the field is cleared, so
        // a later show passes null.
        if (str5 != null) {
            exploreFeedListViewModel.groupId = null;
        }
        if (exploreFeedListViewModel.renderCachedList(awemeList, ExploreCardType.UG_CARD.getValue(), new TopicItemsUpdater(interestId, str, str3, str2, str4, str5))) {
            ExploreCacheManager.saveList(awemeList);
            ExploreCacheManager.saveCards(awemeList);
            // If renderCachedList returns false, nothing is cached and the model keeps its
            // previous interestId.
            exploreFeedListViewModel.interestId = interestId;
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ExploreFeedListViewModel@1463.onShow$1");
        return unit;
    }
}
