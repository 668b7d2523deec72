/*
 * Coroutine body that initializes the avatar editor of a PreviewExportController and turns any
 * Exception into a recorded EncodeException. invoke makes a new instance through create, carrying
 * over the same helper and error list, and then runs invokeSuspend on that instance. A throwing
 * initAvatarEditor is caught, wrapped and appended to the caller's list, so the job completes
 * normally either way.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarResourceEncodeHelper$encodeResources$staticAvatarEncodeJob$1", f = "SocialAvatarResourceEncodeHelper.kt", l = {}, m = "invokeSuspend")
public final class EncodeStaticAvatarJob extends SuspendLambda implements Function2 {
    public final PreviewExportController encodeHelper;
    public final List<EncodeException> errors;

    public EncodeStaticAvatarJob(PreviewExportController captureCompileHelper,
                                 List<EncodeException> list,
                                 Continuation<? super EncodeStaticAvatarJob> continuation) {
        super(2, (Continuation) continuation);
        this.encodeHelper = captureCompileHelper;
        this.errors = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EncodeStaticAvatarJob(this.encodeHelper, this.errors, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EncodeStaticAvatarJob) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace end sits after the try and catch, so the span is closed on the success path
        // and on a caught Exception alike.
        TraceLogger.begin("SocialAvatarResourceEncodeHelper@5f04.encodeResources$staticAvatarEncodeJob$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        Object result;
        try {
            this.encodeHelper.initAvatarEditor();
            result = Unit.INSTANCE;
        } catch (Exception e) {
            // The failure path returns the outcome of add, not Unit; the error list is where
            // failure shows up.
            result =  this.errors.add(new EncodeException(e));
        }
        TraceLogger.end("SocialAvatarResourceEncodeHelper@5f04.encodeResources$staticAvatarEncodeJob$1");
        return result;
    }
}
