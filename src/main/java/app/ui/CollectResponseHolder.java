/*
 * Response carrier for a collect mutation, holding one BaseResponse.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public final class CollectResponseHolder implements EffectCallbackBase {
    public final BaseResponse response;

    public CollectResponseHolder(BaseResponse baseResponse) {
        this.response = baseResponse;
    }
}
