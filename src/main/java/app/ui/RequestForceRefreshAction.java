/*
 * Coroutine body for the request song list fragment that sends its view model a PlaybackFlagsState
 * with the fragment's lastFetchTime and the flags false, true. invoke builds a new instance
 * through create and runs invokeSuspend once with Unit. There is no suspension point, so Unit
 * comes back in one pass.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.fragments.KaraokeRequestSongListFragment;
import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.fragments.KaraokeRequestSongListFragment$forceRefresh$1", f = "KaraokeRequestSongListFragment.kt", l = {}, m = "invokeSuspend")
public final class RequestForceRefreshAction extends SuspendLambda implements Function2 {

    // Source of viewModel and lastFetchTime each time the body runs.
    public final KaraokeRequestSongListFragment fragment;

    public RequestForceRefreshAction(KaraokeRequestSongListFragment fragment,
                                    Continuation<? super RequestForceRefreshAction> continuation) {
        // Arity 2 matches the two arguments invoke receives.
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RequestForceRefreshAction(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RequestForceRefreshAction) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("KaraokeRequestSongListFragment@89ae.forceRefresh$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);

        KaraokeViewModel viewModel = this.fragment.viewModel;
        // With no view model, no action is sent, but the trace still ends.
        if (viewModel != null) {
            viewModel.sendAction(new PlaybackFlagsState(this.fragment.lastFetchTime, false, true));
        }

        Unit unit = Unit.INSTANCE;
        // Not in a finally block, so it runs only when the steps above return normally.
        TraceLogger.end("KaraokeRequestSongListFragment@89ae.forceRefresh$1");
        return unit;
    }
}
