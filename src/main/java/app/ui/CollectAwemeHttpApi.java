/*
 * HTTP declarations for the aweme collect endpoint, as suspend-style calls that finish through a
 * continuation with a BaseResponse.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public interface CollectAwemeHttpApi {
    /**
     * Full variant that adds ad and tracking fields to the id, action and privacy setting.
     */
    @ApiEndpoint("/aweme/v1/aweme/collect/")
    Object collectAweme(@ApiParam("aweme_id") String str, @ApiParam("action") int i, @ApiParam("collect_privacy_setting") int i2, @ApiParam("ad_id") String str2, @ApiParam("creative_id") String str3, @ApiParam("log_extra") String str4, @ApiParam("user_agent") String str5, @ApiParam("access") String str6, @ApiParam("package") String str7, @ApiParam("google_aid") String str8, @ApiParam("duration") String str9, @ApiParam("play_order") String str10, CoroutineContinuation<? super BaseResponse> continuation);

    /**
     * Minimal variant that sends only the id, action and privacy setting to the same path.
     */
    @ApiEndpoint("/aweme/v1/aweme/collect/")
    Object collectAwemeBasic(@ApiParam("aweme_id") String str, @ApiParam("action") int i, @ApiParam("collect_privacy_setting") int i2, CoroutineContinuation<? super BaseResponse> continuation);
}
