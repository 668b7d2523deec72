/*
 * Coroutine body that hands the result of a bag icon animation request to the requester's
 * controller and then detaches the controller. A response counts as usable only when it is
 * non-null, isSuccessful is true and its body reports isCodeOK. In that case the animation infos
 * from the body data go to handleAnimInfos; otherwise handleAnimInfos gets null. Both calls pass
 * false as the second argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.LiveBagIconAnimationResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommercelive.audience.common.business.shopbag.guide.BagGuidanceAnimRequestHelper$handleRequestBagAnimation$1$1", f = "BagGuidanceAnimRequestHelper.kt", l = {}, m = "invokeSuspend")
public final class BagAnimationCoroutine extends SuspendLambda implements Function2 {
    public final ApiResult<Response<LiveBagIconAnimationResponse>> $response;
    public final ShopBagAnimRequester this$0;
    public final long $startTime;

    public BagAnimationCoroutine(ApiResult<Response<LiveBagIconAnimationResponse>> $response, ShopBagAnimRequester this$0, long $startTime, Continuation<? super BagAnimationCoroutine> continuation) {
        super(2, continuation);
        this.$response = $response;
        this.this$0 = this$0;
        this.$startTime = $startTime;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BagAnimationCoroutine(this.$response, this.this$0, this.$startTime, (Continuation<? super BagAnimationCoroutine>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BagAnimationCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BagGuidanceAnimRequestHelper@8fa.handleRequestBagAnimation$1$1");
        boolean zIsSuccessful = false;
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        ApiResult<Response<LiveBagIconAnimationResponse>> apiResult = this.$response;
        // The flag is set only for a non-null response, so the next condition dereferences
        // $response only after this check has passed.
        if (apiResult != null && apiResult.isSuccessful()) {
            zIsSuccessful = true;
        }
        if (zIsSuccessful && this.$response.body.isCodeOK()) {
            ShopBagAnimController2 shopBagAnimController2 = this.this$0.controller;
            if (shopBagAnimController2 != null) {
                LiveBagIconAnimationResponse apiResultData = this.$response.body.data;
                // Null body data yields a null list, which is the same argument the failure branch
                // passes.
                shopBagAnimController2.handleAnimInfos(apiResultData != null ? apiResultData.liveBagIconAnimationInfos : null, false);
            }
        } else {
            ShopBagAnimController2 shopBagAnimController22 = this.this$0.controller;
            if (shopBagAnimController22 != null) {
                // A null response, a failed one, or a body whose code is not OK all end up here.
                shopBagAnimController22.handleAnimInfos(null, false);
            }
        }
        // The controller is cleared in every branch, so a later run against the same requester
        // finds no controller and calls nothing.
        this.this$0.controller = null;
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BagGuidanceAnimRequestHelper@8fa.handleRequestBagAnimation$1$1");
        return unit;
    }
}
