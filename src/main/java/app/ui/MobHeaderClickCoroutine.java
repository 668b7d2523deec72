/*
 * Runs as a coroutine block that records one header-click analytics event from five values
 * captured at construction. invoke asks create for a fresh copy bound to the given completion,
 * then runs invokeSuspend on it with Unit, so each launch uses its own instance. The body never
 * suspends. It checks the incoming result, fills a HeaderClickEvent through
 * SearchEventMobHelper.fillHeaderParams, adds button_type, posts the event and returns Unit, all
 * inside one trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.GameInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseSuspendContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.topbar.hub.mob.SearchNativeHubMobHelper$mobHeaderClick$1", f = "SearchNativeHubMobHelper.kt", l = {}, m = "invokeSuspend")
public final class MobHeaderClickCoroutine extends SuspendLambdaBase implements Function2 {
    public final SearchMobParams mobParams;
    public final GameInfo gameInfo;
    public final Boolean headerState;
    public final String clickArea;
    public final String buttonType;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceHelper.beginSection("SearchNativeHubMobHelper@4d2e.mobHeaderClick$1");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultChecks.throwOnFailure(result);
        HeaderClickEvent event = new HeaderClickEvent(null);
        SearchMobParams params = this.mobParams;
        GameInfo info = this.gameInfo;
        Boolean state = this.headerState;
        String str = this.clickArea;
        String str2 = this.buttonType;
        SearchEventMobHelper.fillHeaderParams(event, params, info, state, str);
        // button_type comes from the fifth constructor argument and is added after the shared
        // header fields, not by fillHeaderParams.
        event.appendParam("button_type", str2);
        event.post();
        Unit unit = Unit.INSTANCE;
        TraceHelper.endSection("SearchNativeHubMobHelper@4d2e.mobHeaderClick$1");
        return unit;
    }

    public MobHeaderClickCoroutine(SearchMobParams params, GameInfo info, Boolean state, String str, String str2, CoroutineContinuation<? super MobHeaderClickCoroutine> completion) {
        super(2, (CoroutineContinuation) completion);
        this.mobParams = params;
        this.gameInfo = info;
        this.headerState = state;
        this.clickArea = str;
        this.buttonType = str2;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> completion) {
        // Copies the captured fields unchanged and ignores the value argument; only the completion
        // differs.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new MobHeaderClickCoroutine(this.mobParams, this.gameInfo, this.headerState, this.clickArea, this.buttonType, (CoroutineContinuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BaseSuspendContinuation) (Object) create(scope, (CoroutineContinuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
