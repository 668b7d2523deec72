/*
 * Suspending block that stores a selected photo path on a BackgroundVideoStickerPresenter. create
 * copies the captured presenter and path into a fresh instance bound to a new continuation, invoke
 * builds that copy and runs it with Unit, and invokeSuspend does the single assignment between
 * trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.sticker.types.ar.backgroundvideo.BackgroundVideoStickerPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.sticker.types.ar.backgroundvideo.BackgroundVideoStickerPresenter$processPhotoSelected$3$1", f = "BackgroundVideoStickerPresenter.kt", l = {}, m = "invokeSuspend")
public final class ProcessPhotoSelectedContinuation extends SuspendLambda implements Function2 {
    public final String path;
    public final BackgroundVideoStickerPresenter presenter;

    public ProcessPhotoSelectedContinuation(BackgroundVideoStickerPresenter backgroundVideoStickerPresenter, String str, Continuation<? super ProcessPhotoSelectedContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.presenter = backgroundVideoStickerPresenter;
        this.path = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ProcessPhotoSelectedContinuation(this.presenter, this.path, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ProcessPhotoSelectedContinuation) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BackgroundVideoStickerPresenter@77bb.processPhotoSelected$3$1");
        IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // throwOnFailure runs on the resumed value before photoPath is touched, so if it throws
        // the presenter keeps its previous path.
        ResultKt.throwOnFailure(obj);
        // The path is written as given, with no check, so a null path is stored as null.
        this.presenter.photoPath = this.path;
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BackgroundVideoStickerPresenter@77bb.processPhotoSelected$3$1");
        return unit;
    }
}
