/*
 * Produces and saves a cover image for an image draft. It gets a cover bitmap plus a flag from the
 * edit model. With no bitmap it returns null; otherwise it generates the cover path and returns a
 * Boolean from one of two savers, chosen by FeatureGate.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.CoroutineScope;

@DebugInfo(c = "com.ss.android.ugc.aweme.image.cover.ImageCoverHelperKt$getCoverForImageDraft$2", f = "ImageCoverHelper.kt", l = {}, m = "invokeSuspend")
public final class ImageDraftCoverLambda extends SuspendLambda implements Function2 {
    public final VideoPublishEditModel model;

    public ImageDraftCoverLambda(VideoPublishEditModel videoPublishEditModel, Continuation<? super ImageDraftCoverLambda> continuation) {
        super(2, (Continuation) continuation);
        this.model = videoPublishEditModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ImageDraftCoverLambda(this.model, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ImageCoverHelperKt@2181.getCoverForImageDraft$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The pair's second element only picks a value passed to saveCoverBitmap in the gated
        // path.
        Pair pair = BitmapFactoryWrapper.getCoverBitmapWithFlag(this.model);
        Bitmap bitmap = (Bitmap) pair.getFirst();
        boolean booleanValue = ((Boolean) pair.getSecond()).booleanValue();
        Object saved = null;
        if (bitmap != null) {
            VideoPublishEditModel videoPublishEditModel = this.model;
            if (FeatureGate.isEnabled()) {
                // Generated before getVideoCoverPath is read, so the save targets the path
                // produced by this call.
                videoPublishEditModel.generateVideoCoverPath(true, -2);
                CoverSaver coverSaver = CoverSaver.INSTANCE;
                String videoCoverPath = videoPublishEditModel.getVideoCoverPath();
                // 5 when the flag is set, else 3. The type argument is 1001 in photo creation
                // mode, else 1000, and quality is 100.
                int i = booleanValue ? 5 : 3;
                int i2 = PublishModelUtils.isPhotoCreationMode(videoPublishEditModel) ? 1001 : 1000;
                coverSaver.getClass();
                saved = Boolean.valueOf(CoverSaver.saveCoverBitmap(videoPublishEditModel, bitmap, i2, i, videoCoverPath, 100));
            } else {
                this.model.generateVideoCoverPath();
                // Fallback saves as PNG at quality 100 to a LocalFile at the freshly generated
                // cover path.
                saved = Boolean.valueOf(BitmapSaver4.saveBitmap(100, Bitmap.CompressFormat.PNG, bitmap, new LocalFile(this.model.getVideoCoverPath())));
            }
        }
        TraceLogger.end("ImageCoverHelperKt@2181.getCoverForImageDraft$2");
        return saved;
    }
}
