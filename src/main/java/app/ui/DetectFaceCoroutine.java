/*
 * Coroutine body that returns a face-detection result for one MediaModel. It waits for the
 * detector model to load, then reuses a result cached under the media id and modification time,
 * detecting and caching on a miss. create builds a fresh instance bound to a continuation, and
 * invoke creates one and runs it at once.
 */
package app.ui;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.album.facedetection.AlbumFaceDetectionComponent$detectFace$2", f = "AlbumFaceDetectionComponent.kt", l = {}, m = "invokeSuspend")
public final class DetectFaceCoroutine extends SuspendLambda implements Function2 {
    public final AppApplication component;
    public final MediaModel $mediaModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            TraceLogger.begin("AlbumFaceDetectionComponent@a025.detectFace$2");
            IntrinsicsJvm.getCOROUTINE_SUSPENDED();
            // Rethrows if the coroutine was resumed with a failure, before any work starts.
            ResultUtils.throwOnFailure(obj);
            // Blocks this thread until the latch releases, so detection never starts before the
            // model is loaded.
            PhotoFaceDetectUtils.modelLoadLatch.await();
            ConcurrentHashMap concurrentHashMap = this.component.faceCache;
            MediaModel mediaModel = this.$mediaModel;
            // The modify time is part of the key, so a changed file with the same id misses the
            // cache and is detected again.
            ModifyTimeKey modifyTimeKey = new ModifyTimeKey(mediaModel.id, mediaModel.modify);
            Object value = concurrentHashMap.get(modifyTimeKey);
            if (value == null) {
                // Detection runs without any lock, so two concurrent callers with the same key may
                // both detect before either stores a result.
                value = PhotoFaceDetectUtils.detectFaceInMedia(mediaModel);
                // putIfAbsent keeps the first stored result; when another thread stored first, its
                // value is returned instead, so all callers share one cached object.
                Object putIfAbsent = concurrentHashMap.putIfAbsent(modifyTimeKey, value);
                if (putIfAbsent != null) {
                    value = putIfAbsent;
                }
            }
            TraceLogger.end("AlbumFaceDetectionComponent@a025.detectFace$2");
            return value;
        } catch (Throwable t) {
            // Any throwable, including a checked one, propagates unchanged instead of being
            // wrapped.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Runs the body synchronously on the calling thread with Unit as its input.
        return ((BaseContinuation) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public DetectFaceCoroutine(AppApplication appApplication, MediaModel mediaModel, Continuation<? super DetectFaceCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.component = appApplication;
        this.$mediaModel = mediaModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The new instance captures the same component and media model but is bound to the given
        // continuation.
        return (Continuation<Unit>) (Continuation) new DetectFaceCoroutine(this.component, this.$mediaModel, (Continuation) continuation);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the declared return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
