/*
 * A show listener for the decoration popup. It logs a show event with the current user id as
 * anchor_id, the request's entrance as decoration_entrance and the ccToggle popup scene. Unlike
 * the cancel handler, it sends no click position.
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.android.livesdk.userservice.UserService;

public final class DecorationPopupShowListener implements DialogInterface.OnShowListener {
    public final InsertBoardCheckRequest host;

    @Override
    public final void onShow(DialogInterface dialog) {


        EventLogBuilder eventLog = LiveEventFactory.createEvent("livesdk_decoration_popup");
        eventLog.putValue(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
        eventLog.putValue(this.host.requestData.entrance, "decoration_entrance");
        eventLog.putValue("show", "action_type");
        eventLog.putValue("ccToggle", "popup_scene");
        eventLog.send();
    }

    public DecorationPopupShowListener(InsertBoardCheckRequest requestCallback) {
        this.host = requestCallback;
    }
}
