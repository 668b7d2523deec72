/*
 * Suspend lambda that reports a failed upload-auth lookup by dismissing the captured loading
 * dialog and failing the captured bridge callback with code -1001 and the message Unable to get
 * auth key. It ignores its receiver, does its work inline without suspending, and returns Unit.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.shortvideo.vechoosecover.jsb.EcEditVideoCoverMethod$handleResult$1$uploadConfig$1$1", f = "EcEditVideoCoverMethod.kt", l = {}, m = "invokeSuspend")
public final class EcCoverUploadAuthReporter extends SuspendLambda implements Function2<CoroutineContextHolder, Continuation<? super Unit>, Object> {
    // Loading dialog to dismiss once the failure is known.
    public final LoadingDialog3 $uploadConfig;
    // Bridge callback that receives the failure result.
    public final CompletionBlock<UploadAuthResult> $block;

    public EcCoverUploadAuthReporter(LoadingDialog3 loadingDialog3, CompletionBlock<UploadAuthResult> completionBlock, Continuation<? super EcCoverUploadAuthReporter> continuation) {
        super(2, continuation);
        this.$uploadConfig = loadingDialog3;
        this.$block = completionBlock;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Rebuilds the lambda around the same dialog and callback for the new continuation; the
        // receiver is discarded.
        return (Continuation<Unit>) (Continuation) new EcCoverUploadAuthReporter(this.$uploadConfig, this.$block, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineContextHolder coroutineContextHolder, Continuation<? super Unit> continuation) {
        // Each call starts a fresh instance with Unit as its initial result.
        return ((EcCoverUploadAuthReporter) create(coroutineContextHolder, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTracer.begin("EcEditVideoCoverMethod@c5a1.handleResult$1$uploadConfig$1$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // Rethrows if resumed with a failure, so neither the dialog nor the callback is touched in
        // that case.
        ResultUtils.throwOnFailure(obj);
        // Dismissing first means the loading state is already gone when the caller receives the
        // failure.
        ViewUtils5.dismissLoading(this.$uploadConfig);
        BridgeCallbacks.fail(this.$block, -1001, "Unable to get auth key", null, 4);
        Unit unit = Unit.INSTANCE;
        MethodTracer.end("EcEditVideoCoverMethod@c5a1.handleResult$1$uploadConfig$1$1");
        return unit;
    }
}
