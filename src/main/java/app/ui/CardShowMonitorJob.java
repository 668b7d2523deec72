/*
 * Coroutine body that reports how long a visual search result card was shown. It copies the card's
 * type, search id, entry source and entry method, plus the duration, into a parameter builder and
 * sends one analytics event with that map. The body has no suspension point, so it runs to the end
 * in a single invokeSuspend call. invoke builds a fresh job through create with the same card and
 * duration, then runs it with Unit as the resume value.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.monitor.VisualSearchResultCardShowMonitor$mobVisualSearchResultCardShowMonitor$1", f = "VisualSearchResultCardShowMonitor.kt", l = {}, m = "invokeSuspend")
public final class CardShowMonitorJob extends SuspendLambda implements Function2 {
    public final CardShowMonitorParams card;
    public final long duration;

    public CardShowMonitorJob(CardShowMonitorParams params, long j, Continuation<? super CardShowMonitorJob> continuation) {
        super(2, (Continuation) continuation);
        this.card = params;
        this.duration = j;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Trace begin and end bracket all the work and must use the same label.
        TraceLogger.begin("VisualSearchResultCardShowMonitor@a383.mobVisualSearchResultCardShowMonitor$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("card_type", this.card.cardType.getValue());
        paramsBuilder.putSanitized("search_id", this.card.searchId);
        paramsBuilder.putSanitized("enter_from", this.card.enterFrom);
        paramsBuilder.putSanitized("enter_method", this.card.enterMethod);
        // The value comes before the key here, the reverse of the putSanitized calls above.
        paramsBuilder.putDouble(this.duration, "duration");
        EventTracker43.trackEventAll("visual_search_result_card_show_monitor", paramsBuilder.params);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("VisualSearchResultCardShowMonitor@a383.mobVisualSearchResultCardShowMonitor$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation runs a new job from create, so repeated calls never share one
        // coroutine's state.
        return ((CardShowMonitorJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is ignored; only the captured card and duration carry over to the new
        // job.
        return (Continuation<Unit>) (Continuation) new CardShowMonitorJob(this.card, this.duration, (Continuation) continuation);
    }
}
