/*
 * Suspend lambda that returns the karaoke repository's tab list from the captured view model.
 * create copies the view model into a new instance, invoke runs it at once, and the body reads a
 * field without suspending, so the list is the direct result. The value is whatever the repository
 * holds at that moment, which may be null if the field is unset.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import excluded.ContinuationImpl;

@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel$notifyAnchorKaraokeState$2$fetchTabList$1", f = "KaraokeViewModel.kt", l = {}, m = "invokeSuspend")
public final class KaraokeTabListFetcher extends SuspendLambda implements Function2 {
    // Carried unchanged into every copy made by create.
    public final KaraokeViewModel viewModel;

    public KaraokeTabListFetcher(KaraokeViewModel karaokeViewModel, Continuation<? super KaraokeTabListFetcher> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = karaokeViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is ignored.
        return (Continuation<Unit>) (Continuation) new KaraokeTabListFetcher(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationImpl) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("KaraokeViewModel@e9e0.notifyAnchorKaraokeState$2$fetchTabList$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The field's list reference is returned as is; no copy is made here, so callers see later
        // changes to it.
        List<ConcreteKaraokeSong> list = this.viewModel.karaokeRepo.tabs;
        TraceLogger.end("KaraokeViewModel@e9e0.notifyAnchorKaraokeState$2$fetchTabList$1");
        return list;
    }
}
