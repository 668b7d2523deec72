/*
 * Holds a BaseResponse as an EffectCallbackBase; PoiReviewInteractor uses it as a mutation's
 * default result.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public final class BaseResponseResult implements EffectCallbackBase {
    public final BaseResponse response;

    public BaseResponseResult(BaseResponse baseResponse) {
        this.response = baseResponse;
    }
}
