/*
 * Coroutine body that decodes the image at the captured path and reports whether the face detector
 * finds a face. It waits for the detector model to load first. create copies the path into a fresh
 * instance, and invoke creates one and runs it at once.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.ailive.AILiveUpdatedModelComponent$evaluateNewModel$hasFace$1$1", f = "AILiveUpdatedModelComponent.kt", l = {}, m = "invokeSuspend")
public final class EvaluateFaceCoroutine extends SuspendLambda implements Function2 {
    public final String $imagePath;

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            TraceLogger.begin("AILiveUpdatedModelComponent@e783.evaluateNewModel$hasFace$1$1");
            IntrinsicsJvm.getCOROUTINE_SUSPENDED();
            // Rethrows if the coroutine was resumed with a failure, before decoding anything.
            ResultUtils.throwOnFailure(obj);
            // Blocks until the latch releases, so detection never runs before the model has
            // loaded.
            PhotoFaceDetectUtils.modelLoadLatch.await();
            // A null bitmap here means the path could not be decoded.
            Bitmap bitmap = UriUtils6.decodeBitmap(this.$imagePath, null);
            // An undecodable image yields false without calling the detector; otherwise the
            // detector's Boolean is returned.
            Boolean bool = bitmap != null ? PhotoFaceDetectUtils.detectFace(bitmap) : false;
            TraceLogger.end("AILiveUpdatedModelComponent@e783.evaluateNewModel$hasFace$1$1");
            return bool;
        } catch (Throwable t) {
            // Any throwable, checked or not, propagates unchanged.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Runs the body synchronously on the calling thread with Unit as its input.
        return ((BaseContinuation) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public EvaluateFaceCoroutine(String str, Continuation<? super EvaluateFaceCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$imagePath = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The new instance keeps the same image path but is bound to the given continuation.
        return (Continuation<Unit>) (Continuation) new EvaluateFaceCoroutine(this.$imagePath, (Continuation) continuation);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown without wrapping.
        throw (T) thrown;
    }
}
