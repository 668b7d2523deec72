/*
 * Declares the same dislike-commit POST as DislikeCommitApi, with item id, request id and an extra
 * query map, returning an ApiCall.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.Map;

public interface DislikeCommitCallApi {
    @PostRequest
    @HttpPost("/aweme/v1/commit/dislike/item/")
    ApiCall<BaseResponse> commitDislike(@QueryParam("aweme_id") String awemeId, @QueryParam("request_id") String requestId, @QueryParamMap Map<String, String> params);
}
