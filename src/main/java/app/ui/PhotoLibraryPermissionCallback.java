/*
 * Permission callback that reports a result code to a Function1<Integer, Unit>. It passes 2 on
 * cancel. After permission is granted, it passes 0 when the replay download setting is off or
 * cannot be read, and 1 on Wi-Fi. On any other network it instead shows a confirmation dialog
 * whose two buttons are given ReplayDownloadPopupHandler instances built with the room id, the
 * callback and 1 or 2. The cancel path and the popup each report an event with the current user id
 * and the room id. The rationale, never-ask-again, failure and denial callbacks do nothing.
 */
package app.ui;

import Y.ReplayDownloadPopupHandler;

import android.app.Activity;

import com.bytedance.android.livesdkapi.host.IHostUser;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PhotoLibraryPermissionCallback implements PermissionCallback {

    public final Activity activity;
    public final Function1<Integer, Unit> callback;
    public final String roomId;
    public final String messageArgument;

    @Override
    public final void onRationale(String str, String... strArr) {
    }

    @Override
    public final void onNeverAskAgain(String... strArr) {
    }

    @Override
    public final void onFailed(String... strArr) {
    }

    @Override
    public final void onCancel(String... strArr) {
        // Code 2 is delivered before the event is built, so the caller hears of the cancel even if
        // reporting throws.
        this.callback.invoke(Integer.valueOf(2));
        EventLogBuilder builder = LiveEventFactory.create("livesdk_photo_library_permission_cancel");
        EventLogBuilder event = builder;
        event.put(((IHostUser) ServiceManager.getService(IHostUser.class)).getCurUserId(), "anchor_id");
        event.put(this.roomId, "room_id");
        // is_first_request is always sent as 1 from this path.
        event.put(1, "is_first_request");
        builder.report();
    }

    @Override
    public final void onDenied(String... strArr) {
    }

    @Override
    public final void onGranted(String... strArr) {
        Activity activity = this.activity;
        Function1<Integer, Unit> function1 = this.callback;
        String roomId = this.roomId;
        String messageArgument = this.messageArgument;
        boolean enabled;
        try {
            // Any exception while reading the setting is treated as disabled, so the callback
            // still receives 0 and the call does not fail.
            enabled = ReplayDownloadSetting.INSTANCE.isEnabled();
        } catch (Exception e) {
            enabled = false;
        }
        if (!enabled) {
            function1.invoke(Integer.valueOf(0));
            return;
        }
        // On Wi-Fi, the room id is removed from the pendingRoomIds set before 1 is reported.
        if (NetworkUtils.isWifi(activity)) {
            ((HashSet) LiveReplayVideoHelper.pendingRoomIds.getValue()).remove(roomId);
            function1.invoke(Integer.valueOf(1));
            return;
        }
        // Ask the user before downloading the replay over mobile data
        LiveDialogBuilder dialogBuilder = new LiveDialogBuilder(activity);
        // The popup is marked neither cancelable nor closed by outside touches.
        dialogBuilder.cancelable = false;
        dialogBuilder.cancelOnTouchOutside = false;
        dialogBuilder.setTitle(R.string.oig);
        dialogBuilder.setMessage(ResourceUtils.formatString(R.string.oif, messageArgument));
        ActionListBuilder actions = new ActionListBuilder();
        ActionItemBuilder confirmBuilder = new ActionItemBuilder();
        confirmBuilder.text = ResourceUtils.getString(R.string.oid);
        confirmBuilder.action = new ReplayDownloadPopupHandler(roomId, function1, 1);
        actions.add(new PrimaryDialogButton(confirmBuilder));
        ButtonSpec cancelBuilder = new ButtonSpec();
        cancelBuilder.text = ResourceUtils.getString(R.string.oie);
        cancelBuilder.action = new ReplayDownloadPopupHandler(roomId, function1, 2);
        actions.add(new CancelDialogButton(cancelBuilder));
        // Mode 2 matches what ActionListHelper.buildActions sets for the same primary-plus-cancel
        // layout.
        actions.mode = 2;
        dialogBuilder.setActions(new ActionList(actions));
        ViewUtils.showDialog(dialogBuilder.create());
        // The show event is reported as soon as the dialog is shown, before the user picks any
        // button.
        EventLogBuilder event = LiveEventFactory.create("livesdk_replay_mobile_download_popup_show");
        event.put(((IHostUser) ServiceManager.getService(IHostUser.class)).getCurUserId(), "anchor_id");
        event.put(roomId, "room_id");
        event.report();
    }

    /**
     * The first string is the room id, and the second is the argument formatted into the popup
     * message.
     */
    public PhotoLibraryPermissionCallback(Activity activity, String str, String str2, Function1 function1) {
        this.activity = activity;
        this.callback = function1;
        this.roomId = str;
        this.messageArgument = str2;
    }
}
