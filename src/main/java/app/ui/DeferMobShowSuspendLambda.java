/*
 * Coroutine body that, when the online POV card's request settles, may attach show tracking params
 * and then decides how the show event is sent. It reads the helper's view model state twice: first
 * to tag the mob ability with show_status answer plus cache details taken from the top-1 summary
 * card, then to pick between setting readyFlag, launching FallbackShowSuspendLambda on the
 * lifecycle owner, or calling sendMobShow at once. create and invoke follow the suspend-lambda
 * pattern, so each invoke builds a fresh instance and runs invokeSuspend with Unit.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter$MobAbility;
import com.ss.android.ugc.aweme.search.pages.result.nimble.model.fusioncard.Top1SummaryCard;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.Map;

import coroutines.ContinuationImpl;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.result.pov.utils.SearchOnlinePovCardDeferMobShowHelper$init$2$1", f = "SearchOnlinePovCardDeferMobShowHelper.kt", l = {}, m = "invokeSuspend")
public final class DeferMobShowSuspendLambda extends SuspendLambda implements Function2 {
    // Source of the view model, ability host, readyFlag and lifecycle holder that the body reads
    // and updates.
    public final DeferMobShowHelper helper;

    public DeferMobShowSuspendLambda(DeferMobShowHelper deferMobShowHelper, Continuation<? super DeferMobShowSuspendLambda> continuation) {
        super(2, continuation);
        this.helper = deferMobShowHelper;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The argument obj is not kept; only the helper is carried into the new instance.
        return (Continuation<Unit>) (Continuation) new DeferMobShowSuspendLambda(this.helper, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The body has no suspension point, so invoke returns Unit within this same call.
        return ((ContinuationImpl) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SearchOnlinePovCardDeferMobShowHelper@4f8a.init$2$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows any failure carried in the resume value before any state is read.
        ResultUtils.throwOnFailure(result);
        // Track params are set unless the status is IN_CACHE and the flag is on. For example,
        // SUCCESS always enters, and IN_CACHE with the flag off also enters.
        if (this.helper.viewModel.getState().requestStatus != OnlineRequestStatus.IN_CACHE
                || !DeferMobShowHelperKt.isFlagEnabled()) {
            DeferMobShowHelper deferMobShowHelper = this.helper;
            // The feed value is dereferenced below with no null check, so it must already be set
            // whenever this branch runs.
            SearchMixFeed currentMixFeed = deferMobShowHelper.viewModel.getState().feedHolder.value;
            // When no mob ability is registered on the host, no track params are set, but the show
            // decision below still runs.
            SearchServiceCenter$MobAbility mobAbility = AbilityRegistry.getAbility(deferMobShowHelper.abilityHost, SearchServiceCenter$MobAbility.class, null);
            if (mobAbility != null) {
                Map showParams = MapsKt.mapOf(new Pair<>("show_status", "answer"));
                // isStream comes from the single summary card when present, otherwise from the
                // multi summary; when both are null it stays null.
                OnlineCardData top1SummaryCard = currentMixFeed.getTop1SummaryCard();
                Boolean isStream = null;
                if (top1SummaryCard == null) {
                    top1SummaryCard = currentMixFeed.getTop1MultiSummary();
                    if (top1SummaryCard != null) {
                        isStream = Boolean.valueOf(top1SummaryCard.isStream());
                    }
                } else {
                    isStream = Boolean.valueOf(top1SummaryCard.isStream());
                }
                // The same fallback is repeated so the instanceof check sees the card chosen
                // above; a null card makes the check false.
                OnlineCardData top1SummaryCard2 = currentMixFeed.getTop1SummaryCard();
                if (top1SummaryCard2 == null) {
                    top1SummaryCard2 = currentMixFeed.getTop1MultiSummary();
                }
                // The base map with show_status answer, isStream and the Top1SummaryCard check are
                // passed to withOnlineCacheParams, and its result becomes the track params.
                mobAbility.setTrackParams(CoverageUtilsKt.withOnlineCacheParams(isStream, top1SummaryCard2 instanceof Top1SummaryCard, showParams));
            }
        }
        // Any status other than SUCCESS or IN_CACHE only sets readyFlag, so no show event is sent
        // from this branch.
        if (this.helper.viewModel.getState().requestStatus != OnlineRequestStatus.SUCCESS
                && this.helper.viewModel.getState().requestStatus != OnlineRequestStatus.IN_CACHE) {
            this.helper.readyFlag.set(true);
        } else {
            DeferMobShowHelper deferMobShowHelper = this.helper;
            // With the flag on, sending is handed to FallbackShowSuspendLambda, launched on the
            // lifecycle owner with an empty context; with it off, sendMobShow runs immediately.
            if (DeferMobShowHelperKt.isFlagEnabled()) {
                LifecycleOwner owner = deferMobShowHelper.lifecycleHolder.owner;
                FallbackShowSuspendLambda fallbackShow = new FallbackShowSuspendLambda(deferMobShowHelper, null);
                LifecycleCoroutines.launch(owner, EmptyContext.INSTANCE, fallbackShow);
            } else {
                deferMobShowHelper.sendMobShow();
            }
        }
        Unit unit = Unit.INSTANCE;
        // Closes the trace section opened on entry before returning Unit.
        TraceLogger.end("SearchOnlinePovCardDeferMobShowHelper@4f8a.init$2$1");
        return unit;
    }
}
