/*
 * Coroutine body that answers the completion block with a success result built from a
 * PdpCallSuccess. It creates a PdpInvokeActionResult model for the action's container, fills in
 * code 1, msg "success" and the success data, then completes the block. The block, action and
 * result are captured once and passed into every copy that create makes.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.jsb.impl.EcPdpInvokeActionMethodIDL$getPdpMethodCallback$1$onSuccess$1", f = "EcPdpInvokeActionMethodIDL.kt", l = {}, m = "invokeSuspend")
public final class PdpMethodSuccessLambda extends SuspendLambda implements Function2 {
    public final CompletionBlock<PdpInvokeActionResult> block;
    public final PdpTriggerAction action;
    public final PdpCallSuccess result;

    public PdpMethodSuccessLambda(CompletionBlock<PdpInvokeActionResult> block, PdpTriggerAction action,
            PdpCallSuccess result, Continuation<? super PdpMethodSuccessLambda> continuation) {
        super(2, (Continuation) continuation);
        this.block = block;
        this.action = action;
        this.result = result;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PdpMethodSuccessLambda(this.block, this.action, this.result, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EcPdpInvokeActionMethodIDL@167c.getPdpMethodCallback$1$onSuccess$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        CompletionBlock<PdpInvokeActionResult> completionBlock = this.block;
        // When the action has no bridge context, the container ID is null. For example, a null
        // context leads to createModel(PdpInvokeActionResult.class, null).
        BridgeSdkContext bridgeSdkContext = this.action.IBridgeSdkContext;
        String containerID = bridgeSdkContext != null ? bridgeSdkContext.getContainerID() : null;
        XBaseModel createModel = ModelFactory.createModel(PdpInvokeActionResult.class, containerID);
        PdpCallSuccess successResult = this.result;
        // The cast relies on createModel returning an instance of the requested class; otherwise a
        // ClassCastException ends the body before the block is completed.
        PdpInvokeActionResult pdpInvokeActionResult = (PdpInvokeActionResult) createModel;
        pdpInvokeActionResult.setCode(BoxingUtils.boxInt(1));
        pdpInvokeActionResult.setMsg("success");
        // The success data map is handed over unchanged. A null map is accepted here because data
        // is marked optional in the result model.
        pdpInvokeActionResult.setData(successResult.data);
        BridgeCallbacks.complete(completionBlock, (XBaseResultModel) createModel);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EcPdpInvokeActionMethodIDL@167c.getPdpMethodCallback$1$onSuccess$1");
        return unit;
    }
}
