/*
 * Runs one coroutine step that takes a finished bag-icon animation request and hands its animation
 * list to whoever shows the tooltip. create copies the captured response, controller and guide id
 * into a new instance and stores the scope object; invoke calls create and then invokeSuspend.
 * invokeSuspend runs straight through without suspending. When EcShopBagTooltip.isEnabled() is
 * true, the list goes out as an event; otherwise it goes to a controller, either the one passed in
 * or one looked up by guide id.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.audience.bagicon.BagGuideTooltipController;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.LiveBagIconAnimation;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.LiveBagIconAnimationResponse;

import java.lang.ref.Reference;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.ecommercelive.audience.common.business.shopbag.guide.BagTooltipRequestHelper$handleRequestBagToolTip$1$1", f = "BagTooltipRequestHelper.kt", l = {}, m = "invokeSuspend")
public final class BagTooltipRequestJob extends CoroutineLambda implements Function2 {
    public Object coroutineScope;
    public final BagGuideTooltipController controller;
    public final long guideId;
    // May be null, which invokeSuspend treats the same as a failed request.
    public final ApiResponse<Response<LiveBagIconAnimationResponse>> response;

    public BagTooltipRequestJob(ApiResponse<Response<LiveBagIconAnimationResponse>> apiResponse, BagGuideTooltipController bagGuideTooltipController, long j,
                                SuspendContinuation<? super BagTooltipRequestJob> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.response = apiResponse;
        this.controller = bagGuideTooltipController;
        this.guideId = j;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        // Each call builds a fresh instance with the same captured values, so the running body
        // never shares its scope field with the template instance.
        BagTooltipRequestJob bagTooltipRequestJob = new BagTooltipRequestJob(this.response, this.controller, this.guideId, (SuspendContinuation) continuation);
        bagTooltipRequestJob.coroutineScope = obj;
        return (SuspendContinuation<Unit>) (SuspendContinuation) bagTooltipRequestJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) (Object) create(obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BagTooltipRequestHelper@402c.handleRequestBagToolTip$1$1");
        // The suspension marker is not used because nothing in this body suspends.
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows if the value this step resumed with carries a failure, before any response
        // handling.
        ResultUtils.throwOnFailure(obj);
        ApiResponse<Response<LiveBagIconAnimationResponse>> apiResponse = this.response;
        // The checks short-circuit, so the body's code is read only for a non-null, successful
        // response; in any other case the method just returns Unit.
        if (apiResponse != null && apiResponse.isSuccessful() && this.response.body.isCodeOK()) {
            if (EcShopBagTooltip.isEnabled()) {
                LiveBagIconAnimationResponse liveBagIconAnimationResponse = this.response.body.data;
                List<LiveBagIconAnimation> list = liveBagIconAnimationResponse != null ? liveBagIconAnimationResponse.liveBagIconAnimationInfos : null;
                if (list != null) {
                    // A null data object or a null list posts nothing, but an empty list is still
                    // posted.
                    EventBusUtils.post(new ECShopBagIconTooltipEvent(list));
                }
            } else {
                BagGuideTooltipController bagGuideTooltipController = this.controller;
                // Only when no controller was captured does the code fall back to the cache lookup
                // keyed by the boxed guide id.
                if (bagGuideTooltipController == null) {
                    ShopBagAnimController animController = AnimRoomCache.INSTANCE.get(BoxingUtils.boxLong(this.guideId));
                    Reference reference = animController == null ? null : animController.controllerRef;
                    // The cached entry holds the controller through a Reference, so get may return
                    // null once the referent has been cleared.
                    if (reference != null) {
                        bagGuideTooltipController = (BagGuideTooltipController) reference.get();
                    }
                }
                LiveBagIconAnimationResponse liveBagIconAnimationResponse = this.response.body.data;
                List<LiveBagIconAnimation> list = liveBagIconAnimationResponse != null ? liveBagIconAnimationResponse.liveBagIconAnimationInfos : null;
                // A missing list or no controller from either source drops the data without any
                // further action.
                if (list != null && bagGuideTooltipController != null) {
                    bagGuideTooltipController.handleLiveBagIconAnimationInfos(list);
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        // Closes the trace section opened at the top, on the normal return path.
        TraceLogger.end("BagTooltipRequestHelper@402c.handleRequestBagToolTip$1$1");
        return unit;
    }
}
