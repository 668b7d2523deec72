/*
 * Handles the cancel button of the sponsored-content confirmation popup. It logs a click event
 * with click_type cancel, the current user id as anchor_id and the request's entrance as
 * board_entrance, then dismisses the dialog.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.userservice.UserService;

public final class BoardSponsorCancelClickListener implements DialogAction4 {
    public final InsertBoardCheckRequest holder;

    @Override
    public final void onDialogClick(LiveDialog dialog) {

        EventLogBuilder eventLog = LiveEventFactory.createEvent("livesdk_full_customized_board_sponsered_content_confirm_popup");
        // putValue takes the value first and the key second.
        eventLog.putValue(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
        eventLog.putValue("click", "action_type");
        eventLog.putValue("cancel", "click_type");
        eventLog.putValue(this.holder.requestData.entrance, "board_entrance");
        eventLog.send();

        dialog.dismiss();
    }

    public BoardSponsorCancelClickListener(InsertBoardCheckRequest requestCallback) {
        this.holder = requestCallback;
    }
}
