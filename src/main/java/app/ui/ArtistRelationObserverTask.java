/*
 * Coroutine body that registers an observer on the shared relation observable for the
 * artist-profile sheet view model. invoke builds a new instance through create and runs
 * invokeSuspend at once. The body never suspends and finishes with Unit.
 */
package app.ui;

import observers.RelationObserver;

import com.ss.android.ugc.aweme.music.ui.artistprofile.ArtistProfileTuxSheetViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.music.ui.artistprofile.ArtistProfileTuxSheetViewModel$onPrepared$1", f = "ArtistProfileTuxSheetViewModel.kt", l = {}, m = "invokeSuspend")
public final class ArtistRelationObserverTask extends SuspendLambda implements Function2 {
    // The view model that create copies into each new instance. It is used both as the owner
    // passed to observe and as input to the observer.
    public final ArtistProfileTuxSheetViewModel this$0;

    public ArtistRelationObserverTask(ArtistProfileTuxSheetViewModel artistProfileTuxSheetViewModel, Continuation<? super ArtistRelationObserverTask> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = artistProfileTuxSheetViewModel;
    }

    // The first argument is ignored; only the captured view model and the new continuation carry
    // over.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ArtistRelationObserverTask(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ArtistRelationObserverTask) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("ArtistProfileTuxSheetViewModel@bcf9.onPrepared$1");
        CoroutineSingletons.getCoroutineSuspended();
        // The resume value goes to ResultUtils.throwOnFailure first, so the observer is registered
        // only if that call returns.
        ResultUtils.throwOnFailure(obj);
        RelationManager.INSTANCE.get().getRelationObservable().observe(this.this$0, new RelationObserver(this.this$0, 15));
        Unit unit = Unit.INSTANCE;
        TraceSection.end("ArtistProfileTuxSheetViewModel@bcf9.onPrepared$1");
        return unit;
    }
}
