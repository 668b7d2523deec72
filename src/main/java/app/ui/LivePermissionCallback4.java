/*
 * Adapts a permission-loaded result into the shape the success callback expects. The detail and
 * apply permission objects are rebuilt as LiveScenario and LivePermissionApply, the room info
 * becomes a roomNotCreated flag, and failures are forwarded unchanged.
 */
package app.ui;

import com.bytedance.android.livesdkapi.user.ApplyLivePermission;
import com.bytedance.android.livesdkapi.user.DetailLivePermission;
import com.ss.android.ugc.aweme.LivePermissionApply;
import com.ss.android.ugc.aweme.LiveScenario;
import com.ss.android.ugc.aweme.services.DMTBottomTabIntegrationServiceImplDiff$requestLiveStreamingPermission$1;

import java.util.Map;

public final class LivePermissionCallback4 implements LivePermissionCallback2 {
    public final LiveSuccessCallback callback;

    /**
     * The stored callback receives every success and failure call from this adapter.
     */
    public LivePermissionCallback4(DMTBottomTabIntegrationServiceImplDiff$requestLiveStreamingPermission$1 callback) {
        this.callback = callback;
    }

    @Override // app.ui.LivePermissionCallback2
    public final void onFailed(Throwable throwable) {
        callback.onFailed(throwable);
    }

    @Override // app.ui.LivePermissionCallback2
    public final void onPermissionLoaded(Boolean status, DetailLivePermission detailLivePermission, ApplyLivePermission applyLivePermission, Boolean extraStatus, LiveRoomInfo2 liveRoomInfo2, Map<String, String> map) {
        boolean roomNotCreated;
        LiveScenario liveScenario;
        LivePermissionApply livePermissionApply;
        LiveSuccessCallback liveSuccessCallback = callback;
        // Null detail or apply permission objects become null arguments, not defaults.
        if (detailLivePermission != null) {
            // Copies the five detail flags in constructor order: video, screen, the third
            // permission flag, studio and voice.
            liveScenario = new LiveScenario(detailLivePermission.getVideoPermission(), detailLivePermission.getScreenPermission(), detailLivePermission.getObsPermission(), detailLivePermission.getEnableLiveStudio(), detailLivePermission.getEnableLiveVoice());
        } else {
            liveScenario = null;
        }
        if (applyLivePermission != null) {
            livePermissionApply = new LivePermissionApply(applyLivePermission.getVideoApplyPermission(), applyLivePermission.getScreenApplyPermission(), applyLivePermission.getObsApplyPermission());
        } else {
            livePermissionApply = null;
        }
        // liveRoomInfo2 must be non-null; a hasCreatedRoom of 0 gives roomNotCreated true, and any
        // other value gives false.
        if (liveRoomInfo2.hasCreatedRoom == 0) {
            roomNotCreated = true;
        } else {
            roomNotCreated = false;
        }
        // status, extraStatus and the map are passed through untouched.
        liveSuccessCallback.onSuccess(status, liveScenario, livePermissionApply, extraStatus, roomNotCreated, map);
    }
}
