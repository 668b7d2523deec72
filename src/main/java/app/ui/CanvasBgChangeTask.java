/*
 * Coroutine block that applies a canvas background image to the video through the host, using the
 * background path, host and intent captured at construction. create copies those values into a
 * fresh instance for each run, invoke starts that instance with Unit, and invokeSuspend does the
 * work without ever suspending and returns Unit.
 */
package app.ui;

import android.content.Intent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editorpro.TikTokEditorPlayground$changeVideoCanvasBg$2$1", f = "TikTokEditorPlayground.kt", l = {}, m = "invokeSuspend")
public final class CanvasBgChangeTask extends SuspendLambda implements Function2 {
    public final String $bgPath;
    public final ClipHost this$0;
    public final Intent $intent;

    public CanvasBgChangeTask(final String s, final ClipHost clipHost, final Intent intent, Continuation<? super CanvasBgChangeTask> continuation) {
        super(2, (Continuation) continuation);
        this.$bgPath = s;
        this.this$0 = clipHost;
        this.$intent = intent;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation) new CanvasBgChangeTask(this.$bgPath, this.this$0, this.$intent, (Continuation) continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object continuation) {
        return ((CanvasBgChangeTask) (Object) this.create(o, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        TraceLogger.begin("TikTokEditorPlayground@f0aa.changeVideoCanvasBg$2$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure, so the background is never applied
        // after an error.
        ResultKt.throwOnFailure(o);
        // Static call that takes the host explicitly, together with the intent and path captured
        // at construction.
        ClipHost.applyCanvasBg(this.this$0, this.$intent, this.$bgPath);
        TraceLogger.end("TikTokEditorPlayground@f0aa.changeVideoCanvasBg$2$1");
        return Unit.INSTANCE;
    }
}
