/*
 * Handles a response that lists paths to delete. On success, it reads the path_to_clean array from
 * the JSON body, deletes each path through LaunchProtectService and reports one success or failure
 * event per path. A network error, or any throwable during parsing or deletion, is reported to the
 * service as a failure.
 */
package app.ui;

import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils;
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;
import com.ss.android.ugc.aweme.app.crash.LaunchProtectService;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LaunchProtectCallback implements ResponseCallback {
    public final LaunchProtectService service;

    public LaunchProtectCallback(LaunchProtectService launchProtectService) {
        this.service = launchProtectService;
    }

    @Override
    public final void onError(int i, String str) {
        this.service.report("dynamic_clear_path_failed", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("network error ").append(str)));
    }

    @Override
    public final void onSuccess(String str) {
        try {
            JSONArray jSONArray = JSONObjectProtectorUtils.getJSONArray(new JSONObject(str), "path_to_clean");
            // Every string is copied out before any deletion, so a bad entry stops the run before
            // anything is removed.
            String[] strArr = new String[jSONArray.length()];
            for (int i = 0; i < jSONArray.length(); i++) {
                strArr[i] = JSONArrayProtectorUtils.getString(jSONArray, i);
            }
            for (int i2 = 0; i2 < strArr.length; i2++) {
                if (LaunchProtectService.deletePath(strArr[i2])) {
                    this.service.report("dynamic_clear_path_success", "DynamicClearPath");
                } else {
                    this.service.report("dynamic_clear_path_failed", StringBuilderUtils.release(StringBuilderUtils.newBuilder()
                            .append("delete path ").append(strArr[i2]).append(" failed")));
                }
            }
        } catch (Throwable th) {
            // A throwable in the middle of the loop skips the remaining paths, while the paths
            // already handled have been reported.
            this.service.report("dynamic_clear_path_failed", th.toString());
        }
    }
}
