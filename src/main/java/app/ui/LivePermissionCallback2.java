/*
 * Callback pair for a live-permission lookup. Success delivers the living status, detail and apply
 * permissions, the ec permission flag, an experiment value and a map of bottom tips; failure
 * delivers only the throwable.
 */
package app.ui;

import com.bytedance.android.livesdkapi.user.ApplyLivePermission;
import com.bytedance.android.livesdkapi.user.DetailLivePermission;

import java.util.Map;

public interface LivePermissionCallback2 {
    void onPermissionLoaded(
            Boolean isUserInLiving,
            DetailLivePermission detailPermission,
            ApplyLivePermission applyPermission,
            Boolean ecLivePermission,
            TryModeExperiment livePermissionExp,
            Map<String, String> bottomTips
    );

    void onFailed(Throwable th);
}
