/*
 * Coroutine body for the library song list fragment that sends its view model one
 * PlaybackFlagsState with the fragment's lastFetchTime and both flags false, the same action the
 * library resume body sends. create makes a new instance per call, and invoke runs it at once with
 * Unit; nothing suspends.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.fragments.KaraokeLibrarySongListFragment;
import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.fragments.KaraokeLibrarySongListFragment$onViewCreated$2$1", f = "KaraokeLibrarySongListFragment.kt", l = {}, m = "invokeSuspend")
public final class LibraryViewCreatedAction extends SuspendLambda implements Function2 {

    // lastFetchTime and viewModel are read from this reference when the body runs, not when the
    // lambda is created.
    public final KaraokeLibrarySongListFragment fragment;

    public LibraryViewCreatedAction(KaraokeLibrarySongListFragment fragment,
                                   Continuation<? super LibraryViewCreatedAction> continuation) {
        // Arity 2 matches invoke's two arguments.
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LibraryViewCreatedAction(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LibraryViewCreatedAction) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("KaraokeLibrarySongListFragment@9afe.onViewCreated$2$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);

        KaraokeViewModel viewModel = this.fragment.viewModel;
        // With no view model, the body sends nothing but still ends the trace and returns Unit.
        if (viewModel != null) {
            viewModel.sendAction(new PlaybackFlagsState(this.fragment.lastFetchTime, false, false));
        }

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("KaraokeLibrarySongListFragment@9afe.onViewCreated$2$1");
        return unit;
    }
}
