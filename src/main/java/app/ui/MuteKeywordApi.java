/*
 * Declares a mute-keyword creation POST whose result is a FilterKeywordResp and a dislike-commit
 * POST that takes only the item id and request id.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.compliance.business.filtervideo.api.FilterKeywordResp;

public interface MuteKeywordApi {

    @PostRequest
    @HttpPost("/tiktok/v1/mute/create/")
    RequestObservable<FilterKeywordResp> createMuteKeyword(
            @FormField("texts") String texts,
            @FormField("scenes") String scenes
    );

    /**
     * This dislike variant sends no extra query map and no form fields, only the two id query
     * parameters.
     */
    @HttpPost("/aweme/v1/commit/dislike/item/")
    RequestObservable<BaseResponse> commitDislike(
            @QueryParam("aweme_id") String awemeId,
            @QueryParam("request_id") String requestId
    );
}
