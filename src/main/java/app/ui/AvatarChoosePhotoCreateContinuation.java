/*
 * Coroutine body that calls AppInitializer.initialize inside a trace section and returns Unit. It
 * captures nothing, so create and invoke both build a new instance from the continuation alone.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.socialavatar.view.v2.SocialAvatarChoosePhotoActivity$onCreate$1", f = "SocialAvatarChoosePhotoActivity.kt", l = {}, m = "invokeSuspend")
public final class AvatarChoosePhotoCreateContinuation extends SuspendLambda implements Function2 {

    public AvatarChoosePhotoCreateContinuation(Continuation<? super AvatarChoosePhotoCreateContinuation> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AvatarChoosePhotoCreateContinuation((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        // Skipping create works here because there is no captured state to copy; the first
        // argument is ignored.
        return new AvatarChoosePhotoCreateContinuation(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.traceBegin("SocialAvatarChoosePhotoActivity@3153.onCreate$1");
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        AppInitializer.initialize();
        Unit unit = Unit.INSTANCE;
        TraceSection.traceEnd("SocialAvatarChoosePhotoActivity@3153.onCreate$1");
        return unit;
    }
}
