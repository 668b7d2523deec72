/*
 * Coroutine body that puts a bitmap into its host as a full-size ImageView. create copies the
 * bitmap and host into a fresh instance, invoke runs that copy's invokeSuspend, and the body has
 * no suspension point, so it completes in one pass and returns Unit.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.social.sticker.editcomponent.interactiveemoji.InteractiveEmojiStickerView$initEmojiView$1$1", f = "InteractiveEmojiStickerView.kt", l = {}, m = "invokeSuspend")
public final class EmojiBitmapCoroutine extends SuspendLambda implements Function2 {
    public final Bitmap bitmap;
    public final EmojiHost host;

    public EmojiBitmapCoroutine(Bitmap bitmap, EmojiHost host,
            Continuation<? super EmojiBitmapCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.bitmap = bitmap;
        this.host = host;
    }

    @Override
    public final Continuation<Unit> create(Object obj,
            Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EmojiBitmapCoroutine(this.bitmap, this.host, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EmojiBitmapCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("InteractiveEmojiStickerView@b67e.initEmojiView$1$1");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        // The resume value goes through ResultUtils.throwOnFailure before any view is touched.
        ResultUtils.throwOnFailure(obj);
        Bitmap bitmap = this.bitmap;
        // A null bitmap adds nothing; the host keeps whatever child views it already had.
        if (bitmap != null) {
            EmojiHost host = this.host;
            ImageView imageView = new ImageView(host.context);
            imageView.setImageBitmap(bitmap);
            host.setEmojiImageView(imageView);
            // -1 in both dimensions is MATCH_PARENT, so the image fills the host and is centered.
            host.addView(
                    host.getEmojiImageView(),
                    new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("InteractiveEmojiStickerView@b67e.initEmojiView$1$1");
        return unit;
    }
}
