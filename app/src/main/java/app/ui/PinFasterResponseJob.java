/*
 * Wraps an already fetched BaseResponse in a PopProductRespWrapper labelled "feed_product",
 * packaged as a two-argument suspend lambda. invoke asks create for a fresh instance that stores
 * the first argument in response, then runs invokeSuspend on that instance with Unit, so response
 * is set before it is read. The body never suspends: it rethrows a failed incoming result and
 * otherwise returns the wrapper at once, between begin and end trace markers.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


// 类的用途: 将 feed_product 来源的响应包装为结果
@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.prefetch.PinProductRepository$getPinProduct$fasterResponse$1$1", f = "PinProductRepository.kt", l = {}, m = "invokeSuspend")
public final class PinFasterResponseJob extends SuspendLambda implements Function2 {

    // Set only by create from the first invoke argument; invokeSuspend casts it to BaseResponse,
    // so any other type raises ClassCastException.
    public Object response;

    // 启动挂起
    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PinProductRepository@6727.getPinProduct$fasterResponse$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        BaseResponse baseResponse = (BaseResponse) this.response;
        PopProductRespWrapper popProductRespWrapper = new PopProductRespWrapper("feed_product", baseResponse);
        TraceLogger.end("PinProductRepository@6727.getPinProduct$fasterResponse$1$1");
        return popProductRespWrapper;
    }

    @Override
    public final Object invoke(Object baseResponse, Object continuation) {
        return ((PinFasterResponseJob) create(baseResponse, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public PinFasterResponseJob(Continuation<? super PinFasterResponseJob> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        PinFasterResponseJob pinFasterResponseJob = new PinFasterResponseJob((Continuation) continuation);
        pinFasterResponseJob.response = obj;
        return (Continuation) pinFasterResponseJob;
    }
}
