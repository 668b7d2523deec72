/*
 * Runs as a coroutine body that writes the captured bitmap to a JPEG in the app cache directory
 * through ImageSaveHelper.saveBitmapToFile and returns the file's absolute path. It returns null
 * when the bitmap is null or already recycled. create copies the captured context and bitmap into
 * a fresh instance tied to the given continuation, and invoke runs that instance's invokeSuspend
 * straight away. The body never suspends, so its result comes back directly.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.botpage.components.action.botshare.BotSharePostKt$postBotShareImage$1$msgPath$1", f = "BotSharePost.kt", l = {}, m = "invokeSuspend")
public final class BotSharePostMsgPathLambda extends SuspendLambda implements Function2 {
    public final Bitmap bitmap;
    public final Context context;

    public BotSharePostMsgPathLambda(Context context, Bitmap bitmap, Continuation continuation) {
        // The arity of 2 matches Function2: a receiver argument plus the continuation.
        super(2, continuation);
        this.bitmap = bitmap;
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BotSharePostMsgPathLambda(this.context, this.bitmap, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationImpl) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String strCreateImageFileName;
        TraceLogger.begin("BotSharePostKt@d29e.postBotShareImage$1$msgPath$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        Bitmap bitmap = this.bitmap;
        // A recycled bitmap cannot be compressed, so it is screened out here and yields null
        // instead of a saved file.
        if (bitmap == null || bitmap.isRecycled()) {
            strCreateImageFileName = null;
        } else {
            // The name built from the bitmap is prefixed again inside saveBitmapToFile before the
            // file is created.
            strCreateImageFileName = ImageSaveHelper.saveBitmapToFile(this.context, this.bitmap, ImageSaveHelper.createImageFileName(this.bitmap));
        }
        TraceLogger.end("BotSharePostKt@d29e.postBotShareImage$1$msgPath$1");
        return strCreateImageFileName;
    }
}
