/*
 * Suspend lambda that hands a search result and its state to the network ability's current search
 * callback. invoke makes a copy tied to the given continuation and runs its body at once, and the
 * body reads ability.holder only at that moment.
 */
package app.ui;

import com.ss.android.ugc.aweme.discover.model.SearchApiResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.search.page.mix.container.capability.MixNetworkAbility$streamResultHandler$1$1$1", f = "MixNetworkAbility.kt", l = {}, m = "invokeSuspend")
public final class ResultRelayContinuation extends SuspendLambda implements Function2 {
    public final MixNetworkAbility ability;
    public final SearchApiResult result;
    public final SearchResultState state;

    public ResultRelayContinuation(MixNetworkAbility mixNetworkAbility, SearchApiResult searchApiResult, SearchResultState searchResultState, Continuation<? super ResultRelayContinuation> continuation) {
        super(2, continuation);
        this.ability = mixNetworkAbility;
        this.result = searchApiResult;
        this.state = searchResultState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The result and state carry over to the new instance; only the continuation is new.
        return (Continuation<Unit>) (Continuation) new ResultRelayContinuation(this.ability, this.result, this.state, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResultRelayContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MixNetworkAbility@fff1.streamResultHandler$1$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure passed in as the resume value is rethrown before the callback is read.
        ResultKt.throwOnFailure(obj);
        ContainerCallbackHolder containerCallbackHolder = this.ability.holder;
        SearchCallback searchCallback;
        Unit unit;
        if (containerCallbackHolder != null && (searchCallback = containerCallbackHolder.callback) != null) {
            // If the slot holds a ContainerRefreshCallback, this leads to the search context
            // announcement and debug info for its assem. Unit is returned only when delivered; a
            // missing holder or callback gives null and the result is dropped.
            searchCallback.onSuccess(this.result, this.state);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        TraceLogger.end("MixNetworkAbility@fff1.streamResultHandler$1$1$1");
        return unit;
    }
}
