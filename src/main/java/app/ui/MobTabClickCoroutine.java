/*
 * Runs as a coroutine block that records one tab-click analytics event. It uses the tab name,
 * index, label, game info and result item captured at construction. invoke asks create for a fresh
 * instance bound to the supplied completion and starts it with Unit as the result. The body never
 * suspends: after checking the incoming result it fills a TabClickEvent through
 * SearchEventMobHelper.fillTabParams, posts it and returns Unit between matching trace begin and
 * end calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.GameInfo;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchLabel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseSuspendContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.topbar.hub.mob.SearchNativeHubMobHelper$mobTabClick$1", f = "SearchNativeHubMobHelper.kt", l = {}, m = "invokeSuspend")
public final class MobTabClickCoroutine extends SuspendLambdaBase implements Function2 {
    public final String tabName;
    public final int tabIndex;
    public final SearchLabel searchLabel;
    public final GameInfo gameInfo;
    public final SearchResultItem item;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceHelper.beginSection("SearchNativeHubMobHelper@4d2e.mobTabClick$1");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultChecks.throwOnFailure(result);
        TabClickEvent tabClickEvent = new TabClickEvent();
        String str = this.tabName;
        int i = this.tabIndex;
        SearchLabel label = this.searchLabel;
        GameInfo info = this.gameInfo;
        SearchResultItem resultItem = this.item;
        // Same fillTabParams call and argument order as the tab-show coroutine; only the event
        // object differs.
        SearchEventMobHelper.fillTabParams(tabClickEvent, str, i, label, info, resultItem);
        tabClickEvent.post();
        Unit unit = Unit.INSTANCE;
        TraceHelper.endSection("SearchNativeHubMobHelper@4d2e.mobTabClick$1");
        return unit;
    }

    public MobTabClickCoroutine(String str, int i, SearchLabel label, GameInfo info, SearchResultItem resultItem, CoroutineContinuation<? super MobTabClickCoroutine> completion) {
        super(2, (CoroutineContinuation) completion);
        this.tabName = str;
        this.tabIndex = i;
        this.searchLabel = label;
        this.gameInfo = info;
        this.item = resultItem;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> completion) {
        // The value argument is unused; the copy keeps all five captured fields and takes only the
        // new completion.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new MobTabClickCoroutine(this.tabName, this.tabIndex, this.searchLabel, this.gameInfo, this.item, (CoroutineContinuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BaseSuspendContinuation) (Object) create(scope, (CoroutineContinuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
