/*
 * Coroutine body that sets the tracking parameters of a loading card assem, with show_status set
 * to loading. invoke creates a new instance bound to the same assem through create and runs its
 * body straight away, which never suspends. The body looks up the mob ability on the assem's tree
 * entry. It takes the stream flag from the single summary card, or from the multi summary when
 * there is no single card. It checks whether that chosen card is a Top1SummaryCard, then passes
 * both values and the map to OnlineCacheParams before setting the result on the ability.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter$MobAbility;
import com.ss.android.ugc.aweme.search.pages.result.nimble.model.fusioncard.Top1SummaryCard;
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.online.SearchOnlinePovCardLoadingAssem;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.Map;

import coroutines.ContinuationBase;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.result.pov.ui.online.SearchOnlinePovCardLoadingAssem$initMobShowLogic$3$1", f = "SearchOnlinePovCardLoadingAssem.kt", l = {}, m = "invokeSuspend")
public final class OnlinePovCardLoadingShowLogic extends SuspendLambdaBase implements Function2 {
    public final SearchOnlinePovCardLoadingAssem assem;

    // The arity passed to the base is 2, the number of arguments invoke takes.
    public OnlinePovCardLoadingShowLogic(SearchOnlinePovCardLoadingAssem assem, CoroutineContinuation<? super OnlinePovCardLoadingShowLogic> ks) {
        super(2, (CoroutineContinuation) ks);
        this.assem = assem;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> ks) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new OnlinePovCardLoadingShowLogic(assem, (CoroutineContinuation) ks);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is dropped by create; the new instance is resumed with Unit.
        return ((ContinuationBase) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SearchOnlinePovCardLoadingAssem@76b0.initMobShowLogic$3$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows when the resume value holds a failure; otherwise the body runs to completion in
        // one call.
        ResultUtils.throwIfFailed(obj);
        SearchTreeEntry treeEntry = this.assem.getTreeEntry();
        Boolean isTop1Card = null;
        SearchServiceCenter$MobAbility searchServiceCenter$MobAbility = AbilityRegistry.getAbility(treeEntry, SearchServiceCenter$MobAbility.class, null);
        // A missing ability skips all tracking and returns Unit directly.
        if (searchServiceCenter$MobAbility != null) {
            Map mapOf = MapUtils.mapOf(new Pair("show_status", "loading"));
            SearchPovCardRenderData renderData = this.assem.currentModel;
            FusionCard2 top1MultiSummary = null;
            // The flag stays null if the current model, its feed or both summary cards are absent.
            Boolean isStream = null;
            // Stream flag of the single summary card, else of the multi summary
            if (renderData != null) {
                SearchMixFeed feed = renderData.searchMixFeed;
                if (feed != null) {
                    FusionCard2 top1SummaryCard = feed.getTop1SummaryCard();
                    if (top1SummaryCard == null) {
                        FusionCard2 top1Multi = feed.getTop1MultiSummary();
                        if (top1Multi != null) {
                            top1MultiSummary = top1Multi;
                            isStream = top1MultiSummary.isStream();
                        }
                    } else {
                        isStream = top1SummaryCard.isStream();
                    }
                }
            }
            // The model is read again here, so a change between the two reads would be reflected
            // only in isTop1Card.
            SearchPovCardRenderData renderData2 = this.assem.currentModel;
            if (renderData2 != null) {
                SearchMixFeed feed2 = renderData2.searchMixFeed;
                if (feed2 != null) {
                    FusionCard2 top1SummaryCard2 = feed2.getTop1SummaryCard();
                    // Example: a single card that is a Top1SummaryCard gives true; when neither
                    // card exists, null instanceof yields false, not null.
                    isTop1Card = (top1SummaryCard2 == null ? feed2.getTop1MultiSummary() : top1SummaryCard2) instanceof Top1SummaryCard;
                }
            }
            searchServiceCenter$MobAbility.setTrackParams(OnlineCacheParams.withOnlineCacheParams(isStream, isTop1Card, mapOf));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SearchOnlinePovCardLoadingAssem@76b0.initMobShowLogic$3$1");
        return unit;
    }
}
