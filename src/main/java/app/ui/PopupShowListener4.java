/*
 * Logs one analytics event each time the dialog it is attached to is shown. The event name and
 * popup_id are fixed. popup_type and popup_location come from the NotificationRole given at
 * construction: VIEWER maps to viewer and live_room, and CREATOR maps to creator and go_live_page.
 */
package app.ui;

import android.content.DialogInterface;

public final class PopupShowListener4 implements DialogInterface.OnShowListener {
    public final NotificationRole type;

    @Override
    public final void onShow(final DialogInterface dialogInterface) {
        final NotificationRole type = this.type;
        final EventLogBuilder event = LiveEventFactory.createEvent("livesdk_popup_mandatory_notification_show");
        // In each putValue call the value comes first and the field name second.
        event.putValue("vip_2025q3", "popup_id");
        final String popupType;
        // A null type throws here, because a Java switch on a null enum fails before reaching any
        // case.
        switch (type) {
            case VIEWER:
                popupType = "viewer";
                break;
            case CREATOR:
                popupType = "creator";
                break;
            default:
                // Any other constant throws NoWhenBranchException, so no event is sent.
                throw new NoWhenBranchException();
        }
        event.putValue(popupType, "popup_type");
        final String popupLocation;
        switch (type) {
            case VIEWER:
                popupLocation = "live_room";
                break;
            case CREATOR:
                popupLocation = "go_live_page";
                break;
            default:
                throw new NoWhenBranchException();
        }
        event.putValue(popupLocation, "popup_location");
        // The event is sent only after all three fields are set.
        event.send();
    }

    public PopupShowListener4(final NotificationRole type) {
        this.type = type;
    }
}
