/*
 * Coroutine body that returns whatever the captured resource's getReadyFile gives, which may be
 * null when the resource reports no valid file. create and invoke each build a fresh instance
 * bound to the same resource, and invokeSuspend does the lookup in one step with no suspension
 * point, wrapped in a trace section.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.autopick.resource.AutoPickLottieDownloader$ensureLottieReady$localReadyFile$1", f = "AutoPickLottieDownloader.kt", l = {}, m = "invokeSuspend")
public final class LocalReadyFileTask extends SuspendLambda implements Function2 {
    public final AutoPickLottieResource resource;

    public LocalReadyFileTask(AutoPickLottieResource autoPickLottieResource, Continuation<? super LocalReadyFileTask> continuation) {
        super(2, (Continuation) continuation);
        this.resource = autoPickLottieResource;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LocalReadyFileTask(this.resource, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument only reaches create; the new instance always runs with Unit as its
        // resume value.
        return ((LocalReadyFileTask) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("AutoPickLottieDownloader@294b.ensureLottieReady$localReadyFile$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown here, before the file lookup runs.
        ResultKt.throwOnFailure(result);
        File readyFile = this.resource.getReadyFile();
        TraceSection.end("AutoPickLottieDownloader@294b.ensureLottieReady$localReadyFile$1");
        return readyFile;
    }
}
