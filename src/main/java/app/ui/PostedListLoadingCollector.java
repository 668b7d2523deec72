/*
 * Suspend lambda that maps each emitted LoadingState onto the fragment's loading status view.
 * invoke builds a fresh copy per value through create, stores the value in L$0, then runs the
 * body, which never suspends. LOADING turns the loading display on, and every other state turns it
 * off. The fragment is used through its base type BaseAutoPostLivingListFragment to reach
 * statusView.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.autopost.BaseAutoPostLivingListFragment;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.autopost.PostedListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseSuspendContinuation;

/**
 * Collects the loading state and shows or hides the list's loading view.
 */
@SuspendMetadata(c = "com.ss.android.ugc.aweme.live.livehostimpl.livereply.autopost.PostedListFragment$onCreate$2", f = "PostedListFragment.kt", l = {}, m = "invokeSuspend")
public final class PostedListLoadingCollector extends SuspendLambdaBase implements Function2 {
    // Value emitted for this run. create sets it and invokeSuspend reads it once as LoadingState.
    public Object L$0;
    public final PostedListFragment fragment;

    public PostedListLoadingCollector(PostedListFragment postedListFragment, SuspendContinuation<? super PostedListLoadingCollector> ks) {
        super(2, (SuspendContinuation) ks);
        this.fragment = postedListFragment;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> ks) {
        PostedListLoadingCollector postedListLoadingCollector = new PostedListLoadingCollector(this.fragment, (SuspendContinuation) ks);
        postedListLoadingCollector.L$0 = obj;
        return (SuspendContinuation<Unit>) (SuspendContinuation) postedListLoadingCollector;
    }

    @Override
    public final Object invoke(Object loadingState, Object continuation) {
        // Each emission runs on its own instance from create, with Unit passed as the resume
        // value.
        return ((BaseSuspendContinuation) (Object) create(loadingState, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PostedListFragment@99c4.onCreate$2");
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        // Rethrows if the resume value carries a failure, before the view is touched.
        ResultUtils.throwOnFailure(obj);
        LoadingState loadingState = (LoadingState) this.L$0;
        BaseAutoPostLivingListFragment listFragment = this.fragment;
        switch (loadingState) {
            // A null statusView skips the update instead of throwing.
            case LOADING:
                {
                    LoadingStatusView statusView = listFragment.statusView;
                    if (statusView != null) {
                        statusView.setLoading(true);
                    }
                    break;
                }
            // The default branch covers every state but LOADING, so any later state, including
            // SUCCESS, FAILED or EMPTY, clears the loading display.
            default:
                {
                    LoadingStatusView statusView = listFragment.statusView;
                    if (statusView != null) {
                        statusView.setLoading(false);
                    }
                    break;
                }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PostedListFragment@99c4.onCreate$2");
        return unit;
    }
}
