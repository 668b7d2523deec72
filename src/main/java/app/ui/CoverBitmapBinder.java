/*
 * Puts a ready bitmap into the cover image view of a video cover component as one coroutine step.
 * The constructor captures the component and the bitmap. Each invoke builds a fresh copy through
 * create and runs invokeSuspend on it. That method changes the view only when the component has a
 * cover image view, and returns Unit without suspending.
 */
package app.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.story.feed.common.sub.video.component.StoryUploadingVideoCoverComponent;
import com.ss.android.ugc.feed.platform.cell.component.cover.VideoCoverComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.story.feed.common.sub.video.component.StoryUploadingVideoCoverComponent$onBind$1$1$1",
        f = "StoryUploadingVideoCoverComponent.kt",
        l = {},
        m = "invokeSuspend")
public final class CoverBitmapBinder extends SuspendLambda implements Function2 {

    public final Bitmap bitmap;

    public final StoryUploadingVideoCoverComponent component;

    public CoverBitmapBinder(StoryUploadingVideoCoverComponent storyuploadingvideocovercomponent, Bitmap bitmap, Continuation<? super CoverBitmapBinder> continuation) {
        super(2, (Continuation) continuation);
        this.component = storyuploadingvideocovercomponent;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CoverBitmapBinder(this.component, this.bitmap, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((CoverBitmapBinder) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StoryUploadingVideoCoverComponent@78dd.onBind$1$1$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // The component is read through the VideoCoverComponent type, which gives access to its
        // coverImage field.
        VideoCoverComponent coverComponent = this.component;
        Bitmap bitmap = this.bitmap;
        SmartImageView smartImageView = coverComponent.coverImage;
        // When there is no cover view, the bitmap is dropped without any error.
        if (smartImageView != null) {
            // FIT_CENTER scales the whole bitmap to fit inside the view and keeps its aspect
            // ratio, so nothing is cropped. When the config is off, the view keeps whatever scale
            // type it already has.
            if (CoverSizeFixConfig.isCoverSizeFixEnabled()) {
                smartImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            // This call changes an Android view, so the coroutine must run on the main thread.
            smartImageView.setImageBitmap(bitmap);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StoryUploadingVideoCoverComponent@78dd.onBind$1$1$1");
        return unit;
    }
}
