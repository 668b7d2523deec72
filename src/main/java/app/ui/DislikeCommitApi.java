/*
 * Declares a POST to the dislike-commit endpoint, sending item id and request id as query
 * parameters plus any extra query map entries.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.Map;

public interface DislikeCommitApi {
    @PostRequest
    @HttpPost("/aweme/v1/commit/dislike/item/")
    ApiCall<BaseResponse> commitDislike(@QueryParam("aweme_id") String aweme_id, @QueryParam("request_id") String requestId, @QueryParamMap Map<String, String> params);
}
