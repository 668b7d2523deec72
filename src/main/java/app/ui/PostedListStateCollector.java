/*
 * Suspend lambda that reacts to each LoadingData emission by rendering the posted list or its
 * empty state on the fragment. invoke builds a copy per value through create and runs its body,
 * which never suspends. SUCCESS passes the payload, cast to List, to renderList. EMPTY calls
 * showEmptyState. Other states, such as LOADING and FAILED, leave the fragment unchanged here.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.autopost.PostedListFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseSuspendContinuation;

/**
 * Collects loading data and shows the posted list or its empty state.
 */
@SuspendMetadata(c = "com.ss.android.ugc.aweme.live.livehostimpl.livereply.autopost.PostedListFragment$onCreate$1", f = "PostedListFragment.kt", l = {}, m = "invokeSuspend")
public final class PostedListStateCollector extends SuspendLambdaBase implements Function2 {
    // Value emitted for this run. create sets it and invokeSuspend reads it as LoadingData.
    public Object L$0;
    public final PostedListFragment fragment;

    public PostedListStateCollector(PostedListFragment fragment, SuspendContinuation<? super PostedListStateCollector> ks) {
        super(2, (SuspendContinuation) ks);
        this.fragment = fragment;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> ks) {
        PostedListStateCollector postedListStateCollector = new PostedListStateCollector(this.fragment, (SuspendContinuation) ks);
        postedListStateCollector.L$0 = obj;
        return (SuspendContinuation<Unit>) (SuspendContinuation) postedListStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((BaseSuspendContinuation) (Object) create(obj, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PostedListFragment@99c4.onCreate$1");
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        // Rethrows if the resume value carries a failure, before any rendering.
        ResultUtils.throwOnFailure(obj);
        LoadingData loadingData = (LoadingData) this.L$0;
        LoadingState loadingState = loadingData.loadingState;
        switch (loadingState) {
            case SUCCESS:
                // The payload is cast without a check. A non-List value throws ClassCastException,
                // and null reaches renderList as null.
                this.fragment.renderList((List) loadingData.data);
                break;
            case EMPTY:
                this.fragment.showEmptyState();
                break;
            // No branch here clears the list or the empty state, so a later LOADING or FAILED
            // keeps what was last shown.
            default:
                break;
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PostedListFragment@99c4.onCreate$1");
        return unit;
    }
}
