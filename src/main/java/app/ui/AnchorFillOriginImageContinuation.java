/*
 * Shows a bitmap drawable that is already available on an image target, then starts loading the
 * image from a URL for the same target. It is a coroutine body with no suspension points. create
 * copies the three captured values into a new instance bound to the supplied continuation, and
 * invoke runs that copy's invokeSuspend straight away, so the whole body finishes in one call.
 */
package app.ui;

import android.graphics.drawable.BitmapDrawable;

import coroutines.SuspendStep;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.ecommerce.anchor.utils.AnchorBizUtils$fillOriginImage$1$1$1", f = "AnchorBizUtils.kt", l = {}, m = "invokeSuspend")
public final class AnchorFillOriginImageContinuation extends CoroutineLambda implements Function2 {
    public final BitmapDrawable drawable;
    public final ImageTarget target;
    public final String imageUrl;

    public AnchorFillOriginImageContinuation(BitmapDrawable drawable, ImageTarget target, String imageUrl, CoroutineContinuation<? super AnchorFillOriginImageContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.drawable = drawable;
        this.target = target;
        this.imageUrl = imageUrl;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new AnchorFillOriginImageContinuation(drawable, target, imageUrl, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object cs, Object continuation) {
        return ((SuspendStep) (Object) create(cs, (CoroutineContinuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AnchorBizUtils@b393.fillOriginImage$1$1$1");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // A null drawable skips only the immediate display; the URL request below still runs in
        // every case.
        if (drawable != null) {
            // The drawable is placed as the actual image with center crop, so the view has content
            // before the URL load returns.
            target.getHierarchy().setPlaceholderIndex(0);
            target.getHierarchy().setActualImage(drawable, HierarchyScaleType.CENTER_CROP);
        }
        ImageRequestBuilder request = ImageLoaderFacade.requestImage(imageUrl);
        // The context must be set before prefetchWithListener, because the request is started on
        // that line.
        request.context = target.getContext();
        request.prefetchWithListener(new ImageTargetCallback(target, 2));
        TraceLogger.end("AnchorBizUtils@b393.fillOriginImage$1$1$1");
        return Unit.INSTANCE;
    }
}
