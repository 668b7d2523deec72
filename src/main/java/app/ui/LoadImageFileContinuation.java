/*
 * Coroutine body that loads a local image file into a DraweeImageView through the touch-point
 * bridge, passing load results to an ImageLoadListener39 built from the owning SpecialCardBanner
 * and the file path. create copies the captured file, view and banner into a fresh instance, and
 * invoke runs that copy's invokeSuspend at once; the body has no suspension points.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.touchpoint.core.feedbanner.manager.SpecialCardPictureManager$loadImgFile$1$1$1", f = "SpecialCardPictureManager.kt", l = {}, m = "invokeSuspend")
public final class LoadImageFileContinuation extends SuspendLambda implements Function2 {
    public final String $file;
    public final DraweeImageView $imageView;
    public final SpecialCardBanner this$0;

    public LoadImageFileContinuation(String str, DraweeImageView draweeImageView, SpecialCardBanner specialCardBanner, Continuation<? super LoadImageFileContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$file = str;
        this.$imageView = draweeImageView;
        this.this$0 = specialCardBanner;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadImageFileContinuation(this.$file, this.$imageView, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadImageFileContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SpecialCardPictureManager@8a59.loadImgFile$1$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine resumed with a failure, before any loading starts.
        ResultKt.throwOnFailure(obj);
        TouchPointBridge touchPointBridge2 = ActivityStack.INSTANCE.getTouchPointBridge();
        // With no bridge the image is not loaded and the body just returns Unit.
        if (touchPointBridge2 != null) {
            String str = this.$file;
            // A null path becomes an empty LocalFile path, but the listener still receives the
            // original, possibly null, $file.
            if (str == null) {
                str = "";
            }
            LocalFile localFile = new LocalFile(str);
            DraweeImageView draweeImageView = this.$imageView;
            touchPointBridge2.loadLocalImage(localFile, draweeImageView, "SpecialCardPictureManager", new ImageLoadListener39(this.this$0, this.$file));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SpecialCardPictureManager@8a59.loadImgFile$1$1$1");
        return unit;
    }
}
