/*
 * Runs as a coroutine body that saves the captured background bitmap as a JPEG in the app cache
 * directory and returns its absolute path, or null when there is no bitmap. create binds a fresh
 * copy of the captured context and bitmap to a new continuation, and invoke runs it at once. The
 * body never suspends, so invokeSuspend returns the path directly.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.botpage.components.action.botshare.BotSharePostKt$postBotShareImage$1$savedBgPath$1", f = "BotSharePost.kt", l = {}, m = "invokeSuspend")
public final class BotSharePostSavedBgPathLambda extends SuspendLambda implements Function2 {
    public final Bitmap bitmap;
    public final Context context;

    public BotSharePostSavedBgPathLambda(Context context, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BotSharePostSavedBgPathLambda(this.context, this.bitmap, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationImpl) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String strCreateImageFileName;
        TraceLogger.begin("BotSharePostKt@d29e.postBotShareImage$1$savedBgPath$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        Bitmap bitmap = this.bitmap;
        // Only null is screened out here; unlike the message-path lambda, a recycled bitmap is
        // passed on to saveBitmapToFile.
        if (bitmap != null) {
            strCreateImageFileName = ImageSaveHelper.saveBitmapToFile(this.context, bitmap, ImageSaveHelper.createImageFileName(bitmap));
        } else {
            strCreateImageFileName = null;
        }
        TraceLogger.end("BotSharePostKt@d29e.postBotShareImage$1$savedBgPath$1");
        return strCreateImageFileName;
    }
}
