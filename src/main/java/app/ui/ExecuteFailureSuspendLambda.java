/*
 * Coroutine body that shows a toast with message R.string.lft on the uploader's activity through
 * ToastHelper7.show with code 1034. create makes a copy with the same uploader for a new
 * continuation, and invoke creates such a copy and runs its invokeSuspend with Unit. The body
 * never suspends: it checks the incoming result, shows the toast between trace markers and returns
 * Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.tiktok.lite.R;

import coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.shortvideo.photo2sticker.topbar.VideoStickerCreationPipeline$execute$2", f = "VideoStickerCreationPipeline.kt", l = {}, m = "invokeSuspend")
public final class ExecuteFailureSuspendLambda extends SuspendLambda implements Function2 {
    // Supplies the activity the toast appears on; every copy made by create shares it.
    public final Video2StickerUploader uploader;

    public ExecuteFailureSuspendLambda(Video2StickerUploader uploader, Continuation<? super ExecuteFailureSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.uploader = uploader;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ExecuteFailureSuspendLambda(uploader, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("VideoStickerCreationPipeline@5018.execute$2");
        CoroutineSingletons.getCoroutineSuspended();
        // The incoming result goes through ResultUtils.throwOnFailure before any toast is built.
        ResultUtils.throwOnFailure(obj);
        CreativeToastBuilder builder = new CreativeToastBuilder();
        builder.messageRes(R.string.lft);
        ToastHelper7.show(uploader.activity, 1034, builder);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("VideoStickerCreationPipeline@5018.execute$2");
        return unit;
    }
}
