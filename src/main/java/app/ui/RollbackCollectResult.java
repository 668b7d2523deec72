/*
 * Synthetic success result that wraps a BaseResponse and stands in for a masked failure.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public final class RollbackCollectResult implements EffectCallbackBase {
    public final BaseResponse response;

    public RollbackCollectResult(BaseResponse baseResponse) {
        this.response = baseResponse;
    }
}
