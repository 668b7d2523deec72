/*
 * Runs as a coroutine body that sends one PlaybackFlagsState to the fragment's view model, built
 * from the fragment's lastFetchTime with the flags true and false. invoke makes a fresh instance
 * through create and runs invokeSuspend once with Unit. No step suspends, so the body completes in
 * one pass and returns Unit.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.fragments.KaraokeSongListFragment;
import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.fragments.KaraokeSongListFragment$fetchMoreData$1", f = "KaraokeSongListFragment.kt", l = {}, m = "invokeSuspend")
public final class FetchMoreSongsAction extends SuspendLambda implements Function2 {

    // Read when the body runs, so the view model and lastFetchTime used are the fragment's values
    // at that moment.
    public final KaraokeSongListFragment fragment;

    public FetchMoreSongsAction(KaraokeSongListFragment fragment,
                               Continuation<? super FetchMoreSongsAction> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchMoreSongsAction(this.fragment, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((FetchMoreSongsAction) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("KaraokeSongListFragment@5cd4.fetchMoreData$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);

        KaraokeViewModel viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            // The first flag is true here, unlike the false, false that the hidden-change body
            // sends.
            viewModel.sendAction(new PlaybackFlagsState(this.fragment.lastFetchTime, true, false));
        }

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("KaraokeSongListFragment@5cd4.fetchMoreData$1");
        return unit;
    }
}
