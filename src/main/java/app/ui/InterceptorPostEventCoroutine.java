/*
 * Coroutine body that delivers one ShareActionState to a listener registered on an
 * InterceptorEventViewModel. It never suspends. It picks the event map by the state's type, takes
 * one entry from that map, stores the state on that entry's ShareCallback and then calls its
 * onEvent. The whole run is wrapped in trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.share.InterceptorEventViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.feed.assem.share.InterceptorEventViewModel$postEvent$1", f = "InterceptorEventViewModel.kt", l = {}, m = "invokeSuspend")
public final class InterceptorPostEventCoroutine extends SuspendLambda implements Function2 {
    public final ShareActionState eventHolder;
    public final InterceptorEventViewModel viewModel;

    public InterceptorPostEventCoroutine(ShareActionState shareActionState, InterceptorEventViewModel interceptorEventViewModel, Continuation<? super InterceptorPostEventCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.eventHolder = shareActionState;
        this.viewModel = interceptorEventViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create copies the captured state and the view model into a new instance tied to the
        // given continuation.
        return new InterceptorPostEventCoroutine(this.eventHolder, this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // invoke builds a fresh instance through create and runs its body with Unit, so each call
        // starts from the captured state.
        return ((InterceptorPostEventCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("InterceptorEventViewModel@737d.postEvent$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // If the resumed result carries a failure, it is rethrown before any delivery happens.
        ResultUtils.throwOnFailure(obj);
        ShareActionState shareActionState = this.eventHolder;
        // Type 0 goes to the primary listeners, type 1 to the secondary ones.
        if (shareActionState.type == 0) {
            // A single entry is taken from the map's pairs. When none comes back, the event is
            // dropped. A type other than 0 or 1 is dropped too.
            Pair pair2 = (Pair) CollectionUtils.entryOrNull(MapEntryUtils.toPairList(this.viewModel.eventMap));
            if (pair2 != null) {
                ShareCallback shareCallback = (ShareCallback) pair2.getSecond();
                // currentState is set before onEvent, so the state is already stored on the
                // callback while it handles the event.
                shareCallback.currentState = shareActionState;
                shareCallback.onEvent(shareActionState);
            }
        } else if (shareActionState.type == 1) {
            Pair pair3 = (Pair) CollectionUtils.entryOrNull(MapEntryUtils.toPairList(this.viewModel.secondaryEventMap));
            if (pair3 != null) {
                ShareCallback shareCallback = (ShareCallback) pair3.getSecond();
                shareCallback.currentState = shareActionState;
                shareCallback.onEvent(shareActionState);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("InterceptorEventViewModel@737d.postEvent$1");
        return unit;
    }
}
