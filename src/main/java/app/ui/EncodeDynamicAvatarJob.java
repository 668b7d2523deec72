/*
 * Coroutine body that initializes the preview editor of a PreviewExportController and records a
 * failure instead of letting it escape. invoke builds a fresh copy through create and runs
 * invokeSuspend on it; each copy keeps the same helper and error list, so failures from every run
 * land in one list. An Exception from initPreviewEditor is wrapped in an EncodeException and
 * appended, and the job still returns normally.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarResourceEncodeHelper$encodeResources$dynamicAvatarEncodeJob$1", f = "SocialAvatarResourceEncodeHelper.kt", l = {}, m = "invokeSuspend")
public final class EncodeDynamicAvatarJob extends SuspendLambda implements Function2 {
    public final PreviewExportController encodeHelper;
    public final List<EncodeException> errors;

    public EncodeDynamicAvatarJob(PreviewExportController captureCompileHelper,
                                  List<EncodeException> list,
                                  Continuation<? super EncodeDynamicAvatarJob> continuation) {
        super(2, (Continuation) continuation);
        this.encodeHelper = captureCompileHelper;
        this.errors = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EncodeDynamicAvatarJob(this.encodeHelper, this.errors, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EncodeDynamicAvatarJob) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // begin and end bracket the whole try and catch, so the trace span closes whether
        // initialization succeeds or throws an Exception.
        TraceLogger.begin("SocialAvatarResourceEncodeHelper@5f04.encodeResources$dynamicAvatarEncodeJob$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        Object result;
        try {
            this.encodeHelper.initPreviewEditor();
            result = Unit.INSTANCE;
        } catch (Exception e) {
            // On failure the returned value is the result of add rather than Unit, so callers
            // should check the error list, not the return value.
            result = this.errors.add(new EncodeException(e));
        }
        TraceLogger.end("SocialAvatarResourceEncodeHelper@5f04.encodeResources$dynamicAvatarEncodeJob$1");
        return result;
    }
}
