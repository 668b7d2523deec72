/*
 * Coroutine body that completes a load-more bridge call with the response text. It captures the
 * bridge context, the completion block and the response string, builds a result model for the
 * context's container, stores the string as its data and hands the model to the completion block.
 * It never suspends, and returns Unit after the trace section closes.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

import unnamed.ByteFrameBuffer;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.search.lynx.core.communicate.utils.SearchCommonHorizontalLoadMoreUtil$executeLoadMoreRequest$1$2", f = "SearchCommonHorizontalLoadMoreUtil.kt", l = {}, m = "invokeSuspend")
public final class LoadMoreResponseCoroutine extends CoroutineLambda implements Function2 {
    public final BridgeSdkContext $this_apply;
    public final CompletionBlock<ByteFrameBuffer.LoadMoreResult> $completionBlock;
    public final String $responseData;

    // Arity 2 matches the Function2 form of scope plus continuation used by invoke.
    public LoadMoreResponseCoroutine(BridgeSdkContext bridgeSdkContext, CompletionBlock<ByteFrameBuffer.LoadMoreResult> completionBlock, String responseData, CoroutineContinuation<? super LoadMoreResponseCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.$this_apply = bridgeSdkContext;
        this.$completionBlock = completionBlock;
        this.$responseData = responseData;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // Each launch gets a new instance carrying the same three captured values.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new LoadMoreResponseCoroutine(this.$this_apply, this.$completionBlock, this.$responseData, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ContinuationBase) (Object) create(coroutineScope, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SearchCommonHorizontalLoadMoreUtil@9b2e.executeLoadMoreRequest$1$2");
        CoroutineIntrinsics.getSuspendedMarker();
        // A failed resume value is rethrown here, so the completion block is not called in that
        // case.
        ResultUtils.throwOnFailure(obj);
        BridgeSdkContext bridgeSdkContext = this.$this_apply;
        // With no bridge context the container id is null, and the model is created with a null
        // id.
        String containerId = bridgeSdkContext != null ? bridgeSdkContext.getContainerID() : null;
        ByteFrameBuffer.LoadMoreResult loadMoreResult = (ByteFrameBuffer.LoadMoreResult) ModelFactory.createModel(ByteFrameBuffer.LoadMoreResult.class, containerId);
        CompletionBlock<ByteFrameBuffer.LoadMoreResult> completionBlock = this.$completionBlock;
        loadMoreResult.setData(this.$responseData);
        // Completion happens after setData, so the caller receives the filled model.
        BridgeCallbacks.complete(completionBlock, loadMoreResult);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SearchCommonHorizontalLoadMoreUtil@9b2e.executeLoadMoreRequest$1$2");
        return unit;
    }
}
