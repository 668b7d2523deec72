/*
 * Coroutine task that reads image information for a path through a ContentResolver using
 * TEImageFactory and returns it, wrapped in trace begin and end markers. invoke creates a new
 * instance for the given continuation and runs it at once.
 */
package app.ui;

import android.content.ContentResolver;

import com.ss.android.ttve.nativePort.TEImageFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.UpdateImageInformationCacheKt$updateImageInformationCache$1$infoDefer$1", f = "UpdateImageInformationCache.kt", l = {}, m = "invokeSuspend")
public final class ImageInfoCoroutine extends SuspendTask implements Function2 {
    public final ContentResolver resolver;
    public final String path;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("UpdateImageInformationCacheKt@8add.updateImageInformationCache$1$infoDefer$1");
        // The suspension marker is fetched but never returned, so the body finishes in one step.
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failure carried in obj is rethrown before the image is read.
        ResultUtils.throwOnFailure(obj);
        TEImageFactory.ImageInfo imageInfo = TEImageFactory.getImageInfo(resolver, path);
        TraceLogger.end("UpdateImageInformationCacheKt@8add.updateImageInformationCache$1$infoDefer$1");
        return imageInfo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance bound to the given continuation, then runs its body
        // with Unit as input.
        return ((BaseContinuation) (Object) create(obj, (ContinuationHandle) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final ContinuationHandle<Unit> create(Object obj, ContinuationHandle<?> continuation) {
        // The resolver and path are copied into the new instance; the first argument is ignored.
        return (ContinuationHandle<Unit>) (ContinuationHandle) new ImageInfoCoroutine(this.resolver, this.path, (ContinuationHandle) continuation);
    }

    public ImageInfoCoroutine(ContentResolver contentResolver, String str, ContinuationHandle<? super ImageInfoCoroutine> continuation) {
        super(2, (ContinuationHandle) continuation);
        this.resolver = contentResolver;
        this.path = str;
    }
}
