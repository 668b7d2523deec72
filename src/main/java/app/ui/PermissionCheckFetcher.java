/*
 * Calls the permission-check API through execute and returns the response body. When any exception
 * is thrown it returns null instead; the exception is reported and a debug line logged, and
 * nothing is rethrown.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.draft.music.PermissionCheckApi;
import com.ss.android.ugc.aweme.tools.draft.music.PermissionCheckResponse;

import kotlin.Unit;

public final class PermissionCheckFetcher {
    public static PermissionCheckResponse requestPermission(PermissionCheckRequestBody requestBody) {
        PermissionCheckApi.CheckPermissionRequest api = ServiceLocator30.get().getNetworkService().createRetrofit(ServiceLocator30.get().getNetworkService().getApiHost(), true, PermissionCheckApi.CheckPermissionRequest.class);
        try {
            return (PermissionCheckResponse) api.checkPermission(requestBody).execute().body;
        } catch (Exception e) {
            ViewUtils5.reportException(e);
            ToolsLog.debug("permission check failed: " + Unit.INSTANCE);
            return null;
        }
    }
}
