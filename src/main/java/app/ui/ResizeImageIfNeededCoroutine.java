/*
 * Reports to the host chooser that image resizing is done, as the completion block of the
 * resize-image step. invoke creates a new instance through create and runs invokeSuspend
 * immediately with Unit. The block holds only the host and never suspends. Its work is bracketed
 * by a trace section named for the resize step.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutine.ContinuationBase;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.VideoChosenResultFromAddSceneImpl$resizeImageIfNeeded$3",
        f = "VideoChosenResultFromAddSceneImpl.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ResizeImageIfNeededCoroutine extends SuspendLambda
        implements Function2 {
    public final AddSceneMediaChooser host;

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((ContinuationBase) (Object) this.create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The value argument is ignored, because nothing in this block uses a scope.
        return (Continuation<Unit>) (Continuation) new ResizeImageIfNeededCoroutine(
                this.host, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("VideoChosenResultFromAddSceneImpl@77d1.resizeImageIfNeeded$3");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume throws here, so the host is told about completion only on a successful
        // result.
        ResultUtils.throwOnFailure(result);
        this.host.onResizeFinished();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("VideoChosenResultFromAddSceneImpl@77d1.resizeImageIfNeeded$3");
        return unit;
    }

    public ResizeImageIfNeededCoroutine(AddSceneMediaChooser host, Continuation<? super ResizeImageIfNeededCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.host = host;
    }
}
