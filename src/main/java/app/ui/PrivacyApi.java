/*
 * Declares the privacy settings endpoints as an annotated service interface. Three POSTs set one
 * named field to an integer value, one POST sends a batch body, and a GET fetches all settings.
 * Each takes a scene parameter and returns an Observable4 of its response.
 */
package app.ui;

import com.ss.android.ugc.aweme.network.model.BaseResponse;
import com.ss.android.ugc.tiktok.tpsc.privacy.account.usersettings.BatchUpdatePrivacySettings;
import com.ss.android.ugc.tiktok.tpsc.privacy.account.usersettings.PrivacyUserSettingsResponse;
import com.ss.android.ugc.tiktok.tpsc.privacy.data.base.PrivacyUpdateCommonResponse;

public interface PrivacyApi {
    /**
     * Companion holds the scene strings that callers pass, such as batchScene, syncScene and
     * updateScene.
     */
    PrivacyApiCompanion Companion = PrivacyApiCompanion.INSTANCE;

    @EmptyMarkerAnnotation8
    @PostRequest
    Observable4<PrivacyUpdateCommonResponse> updateSetting(
            @FormField("field") String str,
            @FormField("value") int value,
            @SceneParam String scene);

    @EmptyMarkerAnnotation8
    @PostRequest
    Observable4<BaseResponse> updateSettingBase(
            @FormField("field") String str,
            @FormField("value") int value,
            @SceneParam String scene);

    /**
     * Adds a confirmed flag; PrivacyUpdater.updateField uses this call only for private_account
     * and passes the caller's second int.
     */
    @EmptyMarkerAnnotation8
    @PostRequest
    Observable4<PrivacyUpdateCommonResponse> updateSettingConfirmed(
            @FormField("field") String str,
            @FormField("value") int value,
            @FormField("confirmed") int confirmed,
            @SceneParam String scene);

    @PostRequest
    Observable4<PrivacyUpdateCommonResponse> batchUpdate(
            @EmptyMarkerAnnotation7 BatchUpdatePrivacySettings body,
            @SceneParam String str);

    @GetRequest2
    Observable4<PrivacyUserSettingsResponse> fetchSettings(@SceneParam String str);
}
