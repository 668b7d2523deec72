/*
 * Declares the dislike-commit POST with item id, request id and an extra query map, but returns a
 * RequestObservable instead of an ApiCall.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.Map;

public interface DislikeCommitRxApi {
    @PostRequest
    @HttpPost("/aweme/v1/commit/dislike/item/")
    RequestObservable<BaseResponse> commitDislike(
            @QueryParam("aweme_id") String aweme_id,
            @QueryParam("request_id") String request_id,
            @QueryParamMap Map<String, String> queryMap
    );
}
