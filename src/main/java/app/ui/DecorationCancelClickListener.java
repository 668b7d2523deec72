/*
 * Handles the cancel button of the decoration popup. It takes the preview callback out of its
 * loading state, logs a cancel click with the current user, decoration_entrance and popup scene,
 * and dismisses the dialog.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.userservice.UserService;

public final class DecorationCancelClickListener implements DialogAction4 {
    public final InsertBoardCheckRequest holder;

    @Override
    public final void onDialogClick(LiveDialog dialog) {

        // Loading is cleared first, so the preview is already out of its loading state when the
        // event is sent and the dialog closes.
        this.holder.previewCallback.setLoading(false);


        EventLogBuilder eventLog = LiveEventFactory.createEvent("livesdk_decoration_popup");
        eventLog.putValue(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
        eventLog.putValue(this.holder.requestData.entrance, "decoration_entrance");
        eventLog.putValue("click", "action_type");
        eventLog.putValue("ccToggle", "popup_scene");
        eventLog.putValue("cancel", "click_position");
        eventLog.send();

        dialog.dismiss();
    }

    public DecorationCancelClickListener(InsertBoardCheckRequest requestCallback) {
        this.holder = requestCallback;
    }
}
