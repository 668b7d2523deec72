/*
 * Coroutine body that sends the library song list fragment's view model a PlaybackFlagsState
 * carrying the fragment's current lastFetchTime and both flags false. invoke makes a new instance
 * through create and runs it once with Unit. No step suspends, so it returns Unit in one pass.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.fragments.KaraokeLibrarySongListFragment;
import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.fragments.KaraokeLibrarySongListFragment$fetchDataWhenResume$1", f = "KaraokeLibrarySongListFragment.kt", l = {}, m = "invokeSuspend")
public final class LibraryResumeFetchAction extends SuspendLambda implements Function2 {

    public final KaraokeLibrarySongListFragment fragment;

    public LibraryResumeFetchAction(KaraokeLibrarySongListFragment fragment,
                                   Continuation<? super LibraryResumeFetchAction> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LibraryResumeFetchAction(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // create ignores obj, so the new instance holds only the fragment and the continuation.
        return ((LibraryResumeFetchAction) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("KaraokeLibrarySongListFragment@9afe.fetchDataWhenResume$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Called before the fragment is read, so if it throws, no action is sent and the trace end
        // is not reached.
        ResultUtils.throwOnFailure(result);

        KaraokeViewModel viewModel = this.fragment.viewModel;
        // Skips the send when the fragment has no view model.
        if (viewModel != null) {
            viewModel.sendAction(new PlaybackFlagsState(this.fragment.lastFetchTime, false, false));
        }

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("KaraokeLibrarySongListFragment@9afe.fetchDataWhenResume$1");
        return unit;
    }
}
