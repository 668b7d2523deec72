/*
 * Implements CustomDotService by passing each request to the shared CustomDotApiHolder.api client.
 * The endpoint is chosen from the request state and from the value of ConfigEntry2385. Read and
 * update both switch to the algorithm endpoints when that value is 1. shopReachGet and
 * shopReachControlGet ask MethodIDManager whether to record and flush once for each positive
 * answer before returning. No method waits on the response itself: each returns whatever the api
 * method returns for the caller's continuation.
 */
package app.ui;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.google.gson.n;
import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.CustomDotGetParamsV2;
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.CustomDotResponseV2;
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.CustomDotUpdateParamsV2;
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.ShopReachControlGetParams;
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.ShopReachControlResponse;
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.repository.CustomDotApi;

public final class CustomDotServiceImpl implements CustomDotService {

    @Override
    public final Object shopReachGet(CustomDotGetParamsV2 params, Continuation continuation) {
        // Both flags are read before branching. Every branch flushes the inner flag, then the
        // outer one, so each positive answer gets exactly one flush.
        boolean recorded = MethodIDManager.shouldRecord(137982);
        boolean recordedInner = MethodIDManager.shouldRecord(137328);
        // Bubble requests always go to the delivery-landing endpoint, whatever the config value.
        if (params.reqState == CustomDotType.UG_BACK_FYP_SHOW_BUBBLE.getValue()) {
            CustomDotApi.INSTANCE.getClass();
            Object obj = CustomDotApiHolder.api.shopDeliveryLandingGet(params, null, null, null, continuation);
            if (recordedInner) MethodIDManager.flush();
            if (recorded) MethodIDManager.flush();
            return obj;
        } else {
            // For example, a config value of 1 with a non-bubble reqState uses
            // shopAlgorithmReachGet; any other value falls through to shopReachGetV2.
            if (((Number) ConfigEntry2385.lazyValue.getValue()).intValue() == 1) {
                CustomDotApi.INSTANCE.getClass();
                Object obj = CustomDotApiHolder.api.shopAlgorithmReachGet(params, null, null, null, continuation);
                if (recordedInner) MethodIDManager.flush();
                if (recorded) MethodIDManager.flush();
                return obj;
            }
            CustomDotApi.INSTANCE.getClass();
            Object obj = CustomDotApiHolder.api.shopReachGetV2(params, null, null, null, continuation);
            if (recordedInner) MethodIDManager.flush();
            if (recorded) MethodIDManager.flush();
            return obj;
        }
    }

    @Override
    public final Object shopReachControlGet(ShopReachControlGetParams params, Continuation<? super ApiResult<Response<ShopReachControlResponse>>> continuation) {
        boolean shouldRecord = MethodIDManager.shouldRecord(137779);
        CustomDotApi.INSTANCE.getClass();
        Object shopReachControlGet = CustomDotApiHolder.api.shopReachControlGet(params, continuation);
        if (shouldRecord) MethodIDManager.flush();
        return shopReachControlGet;
    }

    /**
     * Unlike shopReachGet and shopReachControlGet, this call records no method ID.
     */
    @Override
    public final Object shopTabRecImpression(n params, Continuation<? super ApiResult<Response<Object>>> continuation) {
        CustomDotApi.INSTANCE.getClass();
        return CustomDotApiHolder.api.shopTabRecImpression(params, continuation);
    }

    @Override
    public final Object shopReachUpdateV2(CustomDotUpdateParamsV2 params, Continuation<? super ApiResult<Response<CustomDotResponseV2>>> continuation) {
        // This is the same switch as in shopReachGet: 1 picks the algorithm update endpoint, and
        // any other value picks the V2 endpoint.
        if (((Number) ConfigEntry2385.lazyValue.getValue()).intValue() == 1) {
            CustomDotApi.INSTANCE.getClass();
            return CustomDotApiHolder.api.shopAlgorithmReachUpdate(params, continuation);
        }
        CustomDotApi.INSTANCE.getClass();
        return CustomDotApiHolder.api.shopReachUpdateV2(params, continuation);
    }
}
