/*
 * Shop reach and custom dot requests, each written in continuation-passing form. Every method
 * takes the caller's Continuation and returns an Object that carries the wrapped response. Most
 * methods name an ApiResult of Response type. shopReachGet uses a raw Continuation, so its result
 * type is not declared here.
 */
package app.ui;

import com.google.gson.n;
import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.CustomDotGetParamsV2;
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.CustomDotResponseV2;
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.CustomDotUpdateParamsV2;
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.ShopReachControlGetParams;
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.ShopReachControlResponse;

public interface CustomDotService extends Operator2 {
    Object shopReachControlGet(ShopReachControlGetParams shopReachControlGetParams, Continuation<? super ApiResult<Response<ShopReachControlResponse>>> continuation);

    Object shopTabRecImpression(n params, Continuation<? super ApiResult<Response<Object>>> continuation);

    Object shopReachUpdateV2(CustomDotUpdateParamsV2 customDotUpdateParamsV2, Continuation<? super ApiResult<Response<CustomDotResponseV2>>> continuation);

    Object shopReachGet(CustomDotGetParamsV2 shopReachGetParams, Continuation continuation);
}
