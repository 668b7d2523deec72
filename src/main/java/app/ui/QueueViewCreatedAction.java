/*
 * Coroutine body for the queue song list fragment that hands its view model a PlaybackFlagsState
 * of lastFetchTime, false, true, matching what the queue resume body sends. Each invoke runs a
 * fresh instance from create in one pass, with no suspension, and returns Unit.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.fragments.KaraokeQueueSongListFragment;
import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.fragments.KaraokeQueueSongListFragment$onViewCreated$1$1", f = "KaraokeQueueSongListFragment.kt", l = {}, m = "invokeSuspend")
public final class QueueViewCreatedAction extends SuspendLambda implements Function2 {

    // Read at run time, so a lastFetchTime changed after launch is the one sent.
    public final KaraokeQueueSongListFragment fragment;

    public QueueViewCreatedAction(KaraokeQueueSongListFragment fragment,
                                 Continuation<? super QueueViewCreatedAction> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new QueueViewCreatedAction(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument, obj, is dropped; only the continuation reaches the new instance.
        return ((QueueViewCreatedAction) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("KaraokeQueueSongListFragment@687b.onViewCreated$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Runs before the send, so if it throws, the view model gets nothing.
        ResultUtils.throwOnFailure(result);

        KaraokeViewModel viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            viewModel.sendAction(new PlaybackFlagsState(this.fragment.lastFetchTime, false, true));
        }

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("KaraokeQueueSongListFragment@687b.onViewCreated$1$1");
        return unit;
    }
}
