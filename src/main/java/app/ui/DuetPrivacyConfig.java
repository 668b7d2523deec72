/*
 * Asks the server whether duet or react is allowed for a video and action type. It builds the
 * permission API through the network service, runs the call with execute and returns the response
 * body cast to the permission response type.
 */
package app.ui;

import com.ss.android.ugc.aweme.detail.api.CheckDuetReactPermissionApi;
import com.ss.android.ugc.aweme.services.external.IPrivacyConfig;
import com.ss.android.ugc.aweme.shortvideo.duet.CheckDuetReactPermissionResponse;

public final class DuetPrivacyConfig implements IPrivacyConfig {

    @Override
    public final CheckDuetReactPermissionResponse checkDuetReactPermission(String awemeId, int actionType) {
        Object responseBody = ServiceLocator30.get().getNetworkService()
                .createRetrofit(CheckDuetReactPermissionApi.BASE_URL,
                        true, CheckDuetReactPermissionApi.CheckDuetReactPermissionRequest.class)
                .checkDuetReactPermission(awemeId, actionType)
                .execute()
                .body;
        // Casting a null body returns null without throwing, so callers must handle a null result.
        return (CheckDuetReactPermissionResponse) responseBody;
    }

}
