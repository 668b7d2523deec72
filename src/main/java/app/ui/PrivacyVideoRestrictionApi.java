/*
 * Network API declaration: a GET request for a PrivacyVideoRestrictionModel that sends the
 * argument as the aweme_id query parameter.
 */
package app.ui;

import com.ss.android.ugc.tiktok.tpsc.privacy.video.PrivacyVideoRestrictionModel;

public interface PrivacyVideoRestrictionApi {
    @GetEndpoint("/tiktok/privacy/item/restriction/v1")
    Observable4<PrivacyVideoRestrictionModel> getVideoRestriction(@QueryParam("aweme_id") String awemeId);
}
