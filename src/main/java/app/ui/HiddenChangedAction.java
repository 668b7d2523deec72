/*
 * Coroutine body that sends a PlaybackFlagsState with both flags false to the fragment's view
 * model, using the fragment's current lastFetchTime. Each invoke runs on a new instance from
 * create, and the body returns Unit without suspending.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.fragments.KaraokeSongListFragment;
import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.fragments.KaraokeSongListFragment$onHiddenChanged$1", f = "KaraokeSongListFragment.kt", l = {}, m = "invokeSuspend")
public final class HiddenChangedAction extends SuspendLambda implements Function2 {
    
    public final KaraokeSongListFragment fragment;
    public HiddenChangedAction(KaraokeSongListFragment fragment, Continuation<? super HiddenChangedAction> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HiddenChangedAction(this.fragment, (Continuation) continuation);
    }
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        // Starts the fresh instance with Unit as its result; the instance that invoke was called
        // on is not run itself.
        return ((HiddenChangedAction) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("KaraokeSongListFragment@5cd4.onHiddenChanged$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);
        KaraokeViewModel viewModel;
        viewModel = this.fragment.viewModel;
        // A null view model skips the send, but the trace is still closed and Unit returned.
        if (viewModel != null) {
            viewModel.sendAction(new PlaybackFlagsState(this.fragment.lastFetchTime, false, false));
        }
        Object unit = Unit.INSTANCE;
        // Uses the same label as begin so the two trace calls pair up.
        TraceLogger.end("KaraokeSongListFragment@5cd4.onHiddenChanged$1");
		return unit;
    }
}
