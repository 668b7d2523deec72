/*
 * Handles the result of the live-permission query for OneTapGoLiveManager and decides whether
 * one-tap go-live continues. Both callbacks first record the step duration from the start time
 * captured at construction. On success, it stores any non-null permission objects in
 * DataChannelGlobal and logs them. It then either calls prepareRoomCreate or shows an error dialog
 * whose code encodes both video-permission flags. On failure, it shows a dialog coded with the
 * exception's class name.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.preview.onetap.OneTapGoLiveManager;
import com.bytedance.android.livesdkapi.user.ApplyLivePermission;
import com.bytedance.android.livesdkapi.user.DetailLivePermission;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.Map;

public final class LivePermissionCallback3 implements LivePermissionCallback {
    /**
     * Manager that receives every outcome: duration, room preparation or error dialog.
     */
    public final OneTapGoLiveManager this$0;
    /**
     * Start time given at construction, from which recordStepDuration measures
     * "check_live_permission".
     */
    public final long $checkLivePermissionStartTime;

    public LivePermissionCallback3(OneTapGoLiveManager oneTapGoLiveManager, long j) {
        this.this$0 = oneTapGoLiveManager;
        this.$checkLivePermissionStartTime = j;
    }

    @Override
    public final void onPermissionLoaded(Boolean canLive, DetailLivePermission detailLivePermission, ApplyLivePermission applyLivePermission, Boolean isTryMode, TryModeExperiment tryModeExperiment, Map map) {
        this.this$0.recordStepDuration(this.$checkLivePermissionStartTime, "check_live_permission");
        try {
            // Only non-null objects are put, so a null result leaves whatever DataChannelGlobal
            // already held for that key.
            if (detailLivePermission != null) {
                DataChannelGlobal.INSTANCE.put(DetailPermissionKey.class, detailLivePermission);
            }
            if (applyLivePermission != null) {
                DataChannelGlobal.INSTANCE.put(ApplyPermissionKey.class, applyLivePermission);
            }
            StringBuilder newStringBuilder = StringBuilderUtils.newStringBuilder();
            newStringBuilder.append("requestLivePermission succeed, canLive:");
            newStringBuilder.append(canLive);
            newStringBuilder.append(", detailLivePermission:");
            newStringBuilder.append(detailLivePermission);
            newStringBuilder.append(", applyLivePermission:");
            newStringBuilder.append(applyLivePermission);
            Logger.debug("OneTapGoLiveManager", StringBuilderUtils.build(newStringBuilder));
            Logger.debug("OneTapGoLiveManager", "queryLivePermission succ");
            // With any video permission the flow moves on to prepareRoomCreate and returns before
            // the error dialog.
            if (OneTapGoLiveManager.hasAnyVideoPermission(applyLivePermission, detailLivePermission)) {
                this.this$0.prepareRoomCreate(applyLivePermission, detailLivePermission);
                return;
            }
            OneTapGoLiveManager oneTapGoLiveManager2 = this.this$0;
            StringBuilder newStringBuilder2 = StringBuilderUtils.newStringBuilder();
            newStringBuilder2.append("host_permission_2_");
            // The code joins the isTrue result for each video flag, and a null permission object
            // passes null to isTrue; results false and true give "host_permission_2_false_true".
            newStringBuilder2.append(LiveUtilsKt.isTrue(detailLivePermission != null ? Boolean.valueOf(detailLivePermission.getVideoPermission()) : null));
            newStringBuilder2.append('_');
            newStringBuilder2.append(LiveUtilsKt.isTrue(applyLivePermission != null ? Boolean.valueOf(applyLivePermission.getVideoApplyPermission()) : null));
            oneTapGoLiveManager2.showErrorDialog(StringBuilderUtils.build(newStringBuilder2));
            Logger.warn("OneTapGoLiveManager", "oneTapGoLive failed,have no live video permission, isCanLiveVideo is false");
        } catch (Throwable th) {
            this.this$0.showErrorDialog("check_live_permission_exception");
            Logger.error("OneTapGoLiveManager", "oneTapGoLive failed, for exception,", th);
        }
    }

    @Override
    public final void onFailed(Throwable th) {
        // The duration is recorded on failure too, so the step is timed whichever callback fires.
        this.this$0.recordStepDuration(this.$checkLivePermissionStartTime, "check_live_permission");
        OneTapGoLiveManager oneTapGoLiveManager = this.this$0;
        StringBuilder newStringBuilder = StringBuilderUtils.newStringBuilder();
        newStringBuilder.append("host_permission_1_");
        // The code carries the simple class name, for example "host_permission_1_IOException"; a
        // null throwable appends the text "null".
        newStringBuilder.append(th != null ? th.getClass().getSimpleName() : null);
        oneTapGoLiveManager.showErrorDialog(StringBuilderUtils.build(newStringBuilder));
        Logger.error("OneTapGoLiveManager", "oneTapGoLive failed,requestLivePermission failed for:", th);
    }
}
