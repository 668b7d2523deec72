/*
 * Coroutine body that reports a failed action to the bridge's completion block with code 0 and the
 * error's message. The block and the error are captured at construction and copied into each
 * instance that create makes. invoke creates one and runs it with Unit, and
 * PdpMethodCallback.onError launches it.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.jsb.impl.EcPdpInvokeActionMethodIDL$getPdpMethodCallback$1$onError$1", f = "EcPdpInvokeActionMethodIDL.kt", l = {}, m = "invokeSuspend")
public final class PdpMethodErrorLambda extends SuspendLambda implements Function2 {
    public final CompletionBlock<PdpInvokeActionResult> block;
    public final PdpCallError error;

    public PdpMethodErrorLambda(CompletionBlock<PdpInvokeActionResult> block, PdpCallError error,
            Continuation<? super PdpMethodErrorLambda> continuation) {
        super(2, (Continuation) continuation);
        this.block = block;
        this.error = error;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PdpMethodErrorLambda(this.block, this.error, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EcPdpInvokeActionMethodIDL@167c.getPdpMethodCallback$1$onError$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resume value is rethrown here, before the block is touched, so in that case
        // this body never answers the block.
        ResultUtils.throwOnFailure(obj);

        // The message is passed on exactly as it is; a null message is not replaced.
        String str = this.error.message;
        BridgeCallbacks.fail(this.block, 0, str, null, 4);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EcPdpInvokeActionMethodIDL@167c.getPdpMethodCallback$1$onError$1");
        return unit;
    }
}
