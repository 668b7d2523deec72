/*
 * Coroutine body that reports a failed content action back to the bridge caller.
 * ContentActionCallback.onError launches it on a scope built on the IO dispatcher. When it runs,
 * it passes the error's code and message to BridgeCallbacks.fail on the stored completion block.
 * It holds no mutable state: create copies the captured block and error into a fresh instance for
 * each start, and invoke runs that instance at once with Unit.
 */
package app.ui;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.content.sea.communication.jsb.SeaContentTriggerActionMethodIDL$getContentMethodCallback$1$onError$1", f = "SeaContentTriggerActionMethodIDL.kt", l = {}, m = "invokeSuspend")
public final class ErrorCallbackLambda extends SuspendLambda implements Function2 {
    public final CompletionBlock<ContentTriggerResult> block;
    public final ActionError error;

    public ErrorCallbackLambda(CompletionBlock<ContentTriggerResult> completionBlock, ActionError actionError, Continuation<? super ErrorCallbackLambda> continuation) {
        super(2, (Continuation) continuation);
        this.block = completionBlock;
        this.error = actionError;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new ErrorCallbackLambda(block, error, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ErrorCallbackLambda) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("SeaContentTriggerActionMethodIDL@82ee.getContentMethodCallback$1$onError$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure, so fail is reached only on a
        // normal start.
        ResultKt.throwOnFailure(result);
        CompletionBlock<ContentTriggerResult> completionBlock = block;
        ActionError actionError = error;
        // The last two arguments are the same null and 4 that every other BridgeCallbacks.fail
        // call in these files passes.
        BridgeCallbacks.fail(completionBlock, actionError.getCode(), actionError.getMessage(), null, 4);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("SeaContentTriggerActionMethodIDL@82ee.getContentMethodCallback$1$onError$1");
        return unit;
    }
}
