/*
 * Decides whether a live broadcast may show, enter or keep a floating overlay window, and sends
 * analytics events about that window. Each decision combines an A/B setting, a per-user opt-in
 * kept in local settings, overlay permission, commerce status, the live mode read from a
 * DataChannel and the Android API level. The public static flags are process-wide state that other
 * code writes and these checks read. Each report method tags its event with the current anchor and
 * room ids.
 */
package app.ui;

import android.content.Context;
import android.os.Build;

import com.bytedance.android.live.broadcast.api.FloatWindowEnterBackground;
import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.livesdk.livesetting.broadcast.FloatWindowContinueLiveABSetting;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class FloatWindowUtils {
    /**
     * Once this is true, shouldShowFloatWindowOnBackground always returns false.
     */
    public static boolean permissionRequested;
    public static boolean isShowingFloatWindow;
    public static boolean isPendingFloatWindow;
    /**
     * canEnterFloatWindow needs this to be true and hasEnteredBackground to be false;
     * canKeepFloatWindow checks neither flag.
     */
    public static boolean enterFloatWindowAllowed;
    public static boolean hasEnteredBackground;
    /**
     * Sent as setting_from by reportSmallWindowClick and reportSmallWindowShow.
     */
    public static String settingFrom = "";

    public static boolean isContinueLiveEnabled() {
        return FloatWindowContinueLiveABSetting.INSTANCE.isMatch();
    }

    public static boolean isVideoFloatSupported(DataChannel dataChannel) {
        // Any one failing condition gives false. A null channel gives a null mode, which is not
        // VIDEO, so a null channel also gives false.
        if (!isContinueLiveEnabled() || ApplyStatusTracker.isActive(ApplyStatus4.COMMERCE) || (dataChannel != null ? LiveModeUtils.getLiveMode(dataChannel) : null) != LiveMode.VIDEO || Build.VERSION.SDK_INT < 29) {
            return false;
        }
        return true;
    }

    public static boolean isUserSettingEnabled() {
        // The opt-in map is keyed by the current user id written as a decimal string, and a user
        // with no entry counts as not enabled.
        Boolean bool = LiveLocalSettings.floatWindowSettingByUser.getValues().get(String.valueOf(UserService.getInstance().user().getCurrentUserId()));
        if (bool != null) {
            return bool.booleanValue();
        }
        return false;
    }

    public static void reportSmallWindowClick(String str) {
        // putValue takes the value first and the key second, here and in every report method
        // below.
        EventLogBuilder createEvent = EventFactory.createEvent("livesdk_anchor_small_window_click");
        EnterParams4 enterParams4 = EnterParams4.INSTANCE;
        createEvent.putValue(String.valueOf(EnterParams4.getAnchorId()), "anchor_id");
        createEvent.putValue(String.valueOf(EnterParams4.getRoomId()), "room_id");
        createEvent.putValue(settingFrom, "setting_from");
        createEvent.putValue(str, "setting_status");
        createEvent.send();
    }

    public static void reportSmallWindowDuration(String str, Long l2, String str2, EndType endType) {
        EventLogBuilder createEvent = EventFactory.createEvent("livesdk_anchor_small_window_duration");
        EnterParams4 enterParams4 = EnterParams4.INSTANCE;
        createEvent.putValue(String.valueOf(EnterParams4.getAnchorId()), "anchor_id");
        createEvent.putValue(String.valueOf(EnterParams4.getRoomId()), "room_id");
        createEvent.putValue(str, "background_status");
        createEvent.putValue(l2, "duration");
        createEvent.putValue(str2, "type");
        createEvent.putValue(endType, "end_type");
        createEvent.send();
    }

    public static void reportSmallWindowInfoShow(String str) {
        EventLogBuilder createEvent = EventFactory.createEvent("livesdk_small_window_info_show");
        EnterParams4 enterParams4 = EnterParams4.INSTANCE;
        createEvent.putValue(String.valueOf(EnterParams4.getAnchorId()), "anchor_id");
        createEvent.putValue(String.valueOf(EnterParams4.getRoomId()), "room_id");
        createEvent.putValue(str, "info_type");
        createEvent.send();
    }

    public static void reportPermissionStep(String str) {
        EventLogBuilder createEvent = EventFactory.createEvent("livesdk_anchor_small_window_permission_step");
        EnterParams4 enterParams4 = EnterParams4.INSTANCE;
        createEvent.putValue(String.valueOf(EnterParams4.getAnchorId()), "anchor_id");
        createEvent.putValue(String.valueOf(EnterParams4.getRoomId()), "room_id");
        createEvent.putValue(str, "type");
        createEvent.send();
    }

    public static void reportSmallWindowPopup(String str, String str2) {
        EventLogBuilder createEvent = EventFactory.createEvent("livesdk_anchor_small_window_popup");
        EnterParams4 enterParams4 = EnterParams4.INSTANCE;
        createEvent.putValue(String.valueOf(EnterParams4.getAnchorId()), "anchor_id");
        createEvent.putValue(String.valueOf(EnterParams4.getRoomId()), "room_id");
        createEvent.putValue(str, "popup_status");
        createEvent.putValue(str2, "click_area");
        createEvent.send();
    }

    public static void reportSmallWindowShow(Context context, String str) {
        // With a null context no event is sent at all, because has_permission is derived from the
        // context.
        if (context != null) {
            EventLogBuilder createEvent = EventFactory.createEvent("livesdk_anchor_small_window_show");
            EnterParams4 enterParams4 = EnterParams4.INSTANCE;
            createEvent.putValue(String.valueOf(EnterParams4.getAnchorId()), "anchor_id");
            createEvent.putValue(String.valueOf(EnterParams4.getRoomId()), "room_id");
            createEvent.putValue(settingFrom, "setting_from");
            createEvent.putValue(str, "setting_status");
            // Permission is sent as the number 1 or 0, not as a boolean.
            createEvent.putValue(OverlayPermissionUtils.hasOverlayPermission(context) ? 1 : 0, "has_permission");
            createEvent.send();
        }
    }

    public static boolean shouldShowFloatWindowOnBackground(Context context, DataChannel dataChannel) {
        boolean z;
        if (context == null) {
            return false;
        }
        String valueOf = String.valueOf(UserService.getInstance().user().getCurrentUserId());
        Integer enterBackgroundCount;
        int i2;
        // The count of background entries stored in the channel defaults to 0 when the channel or
        // its value is missing, and a count of 0 on its own blocks the result.
        if (dataChannel != null && (enterBackgroundCount = (Integer) dataChannel.cd0(FloatWindowEnterBackground.class)) != null) {
            i2 = enterBackgroundCount;
        } else {
            i2 = 0;
        }
        // The per-user popup count defaults to 0. The result needs it to be below 3, so a count of
        // 2 still allows it and a count of 3 does not.
        Integer num = LiveLocalSettings.floatWindowPopupCountByUser.getValues().get(valueOf);
        int intValue = num != null ? num.intValue() : 0;
        // i3 stays 1 only when the user has opted in and overlay permission is granted, which
        // means the window would already be usable.
        int i3 = 1;
        if (!isUserSettingEnabled() || !OverlayPermissionUtils.hasOverlayPermission(context)) {
            i3 = 0;
        }
        // The result is true only when the window is not yet usable (i3 == 0) but is otherwise
        // supported, the app has entered the background at least once, permissionRequested is
        // still false and the popup count is below the cap.
        if (i2 >= 1 && isContinueLiveEnabled() && i3 == 0 && Build.VERSION.SDK_INT >= 29 && (dataChannel != null ? LiveModeUtils.getLiveMode(dataChannel) : null) == LiveMode.VIDEO && !ApplyStatusTracker.isActive(ApplyStatus4.COMMERCE) && !permissionRequested && intValue < 3) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    public static boolean canEnterFloatWindow(Context context, DataChannel dataChannel) {
        boolean z;
        if (context == null) {
            return false;
        }
        ServiceLocator26.getService(IInteractService.class).Ix();
        // If any of these four interact-service checks returns true, entry is blocked; they run
        // before the permission and setting checks.
        if (ServiceLocator26.getService(IInteractService.class).c1()) {
            return false;
        }
        if (ServiceLocator26.getService(IInteractService.class).c31()) {
            return false;
        }
        if (ServiceLocator26.getService(IInteractService.class).k22()) {
            return false;
        }
        if (ServiceLocator26.getService(IInteractService.class).a9()) {
            return false;
        }
        // Reads the same A/B flag as isContinueLiveEnabled, but directly.
        if (!FloatWindowContinueLiveABSetting.INSTANCE.isMatch() || !OverlayPermissionUtils.hasOverlayPermission(context) || (ApplyStatusTracker.isActive(ApplyStatus4.COMMERCE))) {
            return false;
        }
        // Beyond support and permission, entry needs the user opt-in, enterFloatWindowAllowed set
        // and hasEnteredBackground clear. When all of these hold, the mode is VIDEO and the API
        // level is 29 or higher, the result is true.
        if (!isUserSettingEnabled() || Build.VERSION.SDK_INT < 29 || !enterFloatWindowAllowed || hasEnteredBackground || (dataChannel != null ? LiveModeUtils.getLiveMode(dataChannel) : null) != LiveMode.VIDEO) {
            z = false;
        } else {
            z = true;
        }
        return z;
    }

    public static boolean canKeepFloatWindow(Context context, DataChannel dataChannel) {
        boolean z;
        // Keeping needs the same conditions as isVideoFloatSupported plus the opt-in and overlay
        // permission. It ignores the interact-service checks and the two static flags that
        // canEnterFloatWindow uses.
        if (!isUserSettingEnabled() || !OverlayPermissionUtils.hasOverlayPermission(context)) {
            z = false;
        } else {
            z = true;
        }
        if (!isContinueLiveEnabled() || ApplyStatusTracker.isActive(ApplyStatus4.COMMERCE) || !z || (dataChannel != null ? LiveModeUtils.getLiveMode(dataChannel) : null) != LiveMode.VIDEO || Build.VERSION.SDK_INT < 29) {
            return false;
        }
        return true;
    }
}
