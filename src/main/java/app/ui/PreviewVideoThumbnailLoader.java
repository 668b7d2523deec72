/*
 * Suspend block that builds a thumbnail bitmap from the video file at the resource's path with
 * Android's ThumbnailUtils and returns it as the coroutine result. invoke creates a fresh instance
 * through create and runs invokeSuspend once. Nothing in the body suspends, so the decoding runs
 * synchronously on whichever thread executes the coroutine.
 */
package app.ui;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.social.creation.mediapicker.ui.preview.PurePreviewMediaEngine$AndroidViewImagePreview$2$1$1$thumbnail$1", f = "PurePreviewMediaEngine.kt", l = {}, m = "invokeSuspend")
public final class PreviewVideoThumbnailLoader extends SuspendBlock implements Function2 {
    public final SocMediaResource resource;

    public PreviewVideoThumbnailLoader(SocMediaResource socMediaResource, ContinuationHandle<? super PreviewVideoThumbnailLoader> continuation) {
        super (2, (ContinuationHandle) continuation);
        this.resource = socMediaResource;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (ContinuationHandle) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final ContinuationHandle<Unit> create(Object obj, ContinuationHandle<?> continuation) {
        // The receiver argument is discarded; only the captured resource is carried into the new
        // instance.
        return (ContinuationHandle<Unit>) (ContinuationHandle) new PreviewVideoThumbnailLoader(this.resource, (ContinuationHandle) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PurePreviewMediaEngine@cdc6.AndroidViewImagePreview$2$1$1$thumbnail$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The second argument selects the thumbnail kind. The platform call returns null when no
        // frame can be extracted, and that null becomes the coroutine result unchanged.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(this.resource.path, 2);
        TraceLogger.end("PurePreviewMediaEngine@cdc6.AndroidViewImagePreview$2$1$1$thumbnail$1");
        return bitmap;
    }
}
