/*
 * Blocking helpers over RestrictApi, which is bound once to the configured host. Each helper waits
 * on the returned future, so it blocks the calling thread until the reply arrives. An
 * ExecutionException is converted by ExceptionUtils and rethrown, while an interruption propagates
 * as InterruptedException.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.model.CommonResponse;
import com.ss.android.ugc.aweme.setting.model.RestrictInfo;
import com.ss.android.ugc.aweme.setting.model.RestrictInfoResponse;

import java.util.concurrent.ExecutionException;

public final class RestrictManager {
    public static final RestrictApi restrictApi = ((RestrictApi) RetrofitFactory2.create(RestrictApi.class, ApiConfig2.hostUrl));

    public static RestrictInfo getRestrictInfo(String str) throws InterruptedException {
        try {
            RestrictInfoResponse restrictInfoResponse = (RestrictInfoResponse) restrictApi.fetchRestrictInfo(str).get();
            if (restrictInfoResponse != null) {
                // Sets the queried id on the returned info so the caller can tell which item it
                // describes; a null response makes the method return null.
                restrictInfoResponse.mRestrictInfo.awemeId = str;
                return restrictInfoResponse.mRestrictInfo;
            }
            return null;
        } catch (ExecutionException e) {
            throw ExceptionUtils.getCompatibleException(e);
        }
    }

    public static CommonResponse restrictItem(String str) throws InterruptedException {
        try {
            // Returns the server's common response as is, without checking its contents.
            return (CommonResponse) restrictApi.restrictItem(str).get();
        } catch (ExecutionException e) {
            throw ExceptionUtils.getCompatibleException(e);
        }
    }
}
