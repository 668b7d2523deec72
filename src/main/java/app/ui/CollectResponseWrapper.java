/*
 * Response carrier attached to a collect mutation task, holding one BaseResponse.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public final class CollectResponseWrapper implements EffectCallbackBase {
    public final BaseResponse response;

    public CollectResponseWrapper(BaseResponse baseResponse) {
        this.response = baseResponse;
    }
}
