/*
 * Coroutine body that sends the queue song list fragment's view model a PlaybackFlagsState with
 * the fragment's lastFetchTime and the flags false, true. invoke creates a new instance through
 * create and runs it once with Unit as its result. The body does not suspend and returns Unit.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.fragments.KaraokeQueueSongListFragment;
import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.fragments.KaraokeQueueSongListFragment$fetchDataWhenResume$1", f = "KaraokeQueueSongListFragment.kt", l = {}, m = "invokeSuspend")
public final class QueueResumeFetchAction extends SuspendLambda implements Function2 {

    public final KaraokeQueueSongListFragment fragment;

    public QueueResumeFetchAction(KaraokeQueueSongListFragment fragment,
                                 Continuation<? super QueueResumeFetchAction> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new QueueResumeFetchAction(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((QueueResumeFetchAction) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Paired with the end call below by the same label.
        TraceLogger.begin("KaraokeQueueSongListFragment@687b.fetchDataWhenResume$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);

        KaraokeViewModel viewModel = this.fragment.viewModel;
        // A null view model means no action is sent and Unit is returned.
        if (viewModel != null) {
            // A second flag of true is shared with the queue view-created and request
            // force-refresh bodies; the library and hidden-change bodies send false, false.
            viewModel.sendAction(new PlaybackFlagsState(this.fragment.lastFetchTime, false, true));
        }

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("KaraokeQueueSongListFragment@687b.fetchDataWhenResume$1");
        return unit;
    }
}
