/*
 * Tells the host chooser that its resize work has finished, as the block run after video
 * compression. Each call to invoke builds a fresh instance via create and runs invokeSuspend
 * straight away with Unit. The block keeps no state besides the host and never suspends. Its body
 * sits inside a trace section named after the compress step.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutine.ContinuationBase;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.VideoChosenResultFromAddSceneImpl$compressVideoIfNeeded$2",
        f = "VideoChosenResultFromAddSceneImpl.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CompressVideoIfNeededCoroutine extends SuspendLambda
        implements Function2 {
    public final AddSceneMediaChooser host;

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((ContinuationBase) (Object) this.create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The value argument is dropped because this block never reads a scope.
        return (Continuation<Unit>) (Continuation) new CompressVideoIfNeededCoroutine(
                this.host, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("VideoChosenResultFromAddSceneImpl@77d1.compressVideoIfNeeded$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure carried in result is rethrown here, so onResizeFinished runs only when the
        // block is resumed successfully.
        ResultUtils.throwOnFailure(result);
        this.host.onResizeFinished();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("VideoChosenResultFromAddSceneImpl@77d1.compressVideoIfNeeded$2");
        return unit;
    }

    public CompressVideoIfNeededCoroutine(AddSceneMediaChooser host, Continuation<? super CompressVideoIfNeededCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.host = host;
    }
}
