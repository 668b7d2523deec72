/*
 * A show listener for the sponsored-content confirmation popup. It logs a show event with the
 * current user id as anchor_id and the request's entrance as board_entrance. Unlike the cancel
 * handler, it sends no click_type.
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.android.livesdk.userservice.UserService;

public final class BoardSponsorPopupShowListener implements DialogInterface.OnShowListener {
    public final InsertBoardCheckRequest host;

    @Override
    public final void onShow(DialogInterface dialog) {


        EventLogBuilder eventLog = LiveEventFactory.createEvent("livesdk_full_customized_board_sponsered_content_confirm_popup");
        eventLog.putValue(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
        eventLog.putValue("show", "action_type");
        eventLog.putValue(this.host.requestData.entrance, "board_entrance");
        eventLog.send();
    }

    public BoardSponsorPopupShowListener(InsertBoardCheckRequest requestCallback) {
        this.host = requestCallback;
    }
}
