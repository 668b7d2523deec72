/*
 * Suspendable block that hands a pop-product API response to ExposureReporter.savePopResponse,
 * along with its source label and the useSavedResponse flag. All three values are fixed at
 * construction. create clones them onto a new continuation, and invoke runs the clone's
 * invokeSuspend immediately with Unit, so each invocation works on its own instance. The body does
 * no suspension of its own and returns Unit once the save call returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PopProductResp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendBlock;

public final class ConvertAndSavePopResponseAction extends CoroutineLambda implements Function2 {
    public final String $source;
    public final boolean $useSavedResponse;
    public final ApiResponse<BaseResponse<PopProductResp>> $response;

    /**
     * The superclass arity of 2 corresponds to the scope and continuation arguments of invoke.
     */
    public ConvertAndSavePopResponseAction(ApiResponse<BaseResponse<PopProductResp>> apiResponse, String source, boolean useSavedResponse, CoroutineContinuation<? super ConvertAndSavePopResponseAction> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.$response = apiResponse;
        this.$source = source;
        this.$useSavedResponse = useSavedResponse;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new ConvertAndSavePopResponseAction(this.$response, this.$source, this.$useSavedResponse, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SuspendBlock) (Object) create(scope, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The trace section opened here is closed just before returning, so it spans only the
        // result check and the save call.
        TraceLogger.begin("ResponseConvertUtil@1e27.convertAndSavePopResponse$1");
        CoroutineMarkers.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        ExposureReporter.savePopResponse(this.$response, this.$source, this.$useSavedResponse);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ResponseConvertUtil@1e27.convertAndSavePopResponse$1");
        return unit;
    }
}
