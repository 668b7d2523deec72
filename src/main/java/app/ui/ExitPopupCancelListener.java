/*
 * Handles cancelling the exit event popup: records a dismissal through EventTimeHelper, which may
 * push back the next showing, then sends a popup click event with click_area set to cancel and
 * enter_from read from the data channel.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class ExitPopupCancelListener implements ExitPopupCallback {
    public final DataChannel dataChannel;

    public ExitPopupCancelListener(DataChannel dataChannel) {
        this.dataChannel = dataChannel;
    }

    @Override
    public final void onCancel() {
        EventLogBuilder createEvent;
        EventTimeHelper.instance.recordDismiss();
        createEvent = LiveEventFactory.createEvent("livesdk_takepage_exit_event_popup_click");
        createEvent.addCommonParams();
        createEvent.putValue("cancel", "click_area");
        createEvent.putValue(this.dataChannel.get(CameraStringProvider.class), "enter_from");
        createEvent.send();
    }
}
