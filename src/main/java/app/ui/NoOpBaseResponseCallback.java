/*
 * Request callback whose response and failure handlers both do nothing, so the request's outcome,
 * errors included, is discarded.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public final class NoOpBaseResponseCallback implements ErrorCallback<BaseResponse> {

    @Override
    public final void onFailure(RequestOutcome<BaseResponse> requestOutcome, Throwable th) {
    }

    @Override
    public final void onResponse(RequestOutcome<BaseResponse> requestOutcome, ApiResult<BaseResponse> apiResult) {
    }

}
