/*
 * Declares three requests: a form POST creating mute keywords, a GET returning the current
 * FilteredKeywords, and a dislike-commit POST; each returns a RequestObservable.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.share.dislike.FilteredKeywords;

import java.util.Map;

public interface MuteAndDislikeApi {
    /**
     * Keyword text and scene type are sent as the form fields texts and scenes, with a plain
     * BaseResponse as the result.
     */
    @PostRequest
    @HttpPost("/tiktok/v1/mute/create/")
    RequestObservable<BaseResponse> createMuteKeyword(
            @FormField("texts") String keywordText,
            @FormField("scenes") String scenesType
    );

    @HttpGet("/tiktok/v1/mute/query/")
    RequestObservable<FilteredKeywords> queryMuteKeywords();

    /**
     * Unlike the other dislike interfaces, this variant mixes query parameters with form fields,
     * adding hashtag and reason-id strings to the body.
     */
    @PostRequest
    @HttpPost("/aweme/v1/commit/dislike/item/")
    RequestObservable<BaseResponse> commitDislike(
            @QueryParam("aweme_id") String awemeId,
            @QueryParam("request_id") String requestId,
            @QueryParamMap Map<String, String> params,
            @FormField("dislike_hashtags") String dislikeHashtags,
            @FormField("dislike_reason_ids") String reasonIdsField
    );
}
