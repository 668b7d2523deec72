/*
 * Handles the buttons of broadcast-side popups: restarting or cancelling a restart prompt,
 * cancelling the add-birthday popup, and a screen record dialog. A fixed code picks the handler,
 * and target changes type with it. The restart handler reads a data channel from target, the
 * birthday handler runs it as a callback, and the other two handlers ignore it. requestPage is
 * reported with every click.
 */
package Y;

import app.ui.DialogListener;
import app.ui.EventLogBuilder;
import app.ui.LiveEventFactory;
import app.ui.RestartLivePopupManager;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.broadcast.RestartLiveEvent;
import com.bytedance.android.livesdk.game.chatroom.widget.ScreenRecordStatusWidget;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.jvm.functions.Function0;

public class RestartDialogListener implements DialogListener {
    // Selects which dialog action this listener performs.
    public final int kind;
    /**
     * A RestartLivePopupManager for code 0 and a Function0 or null for code 2; codes 1 and 3 do
     * not read it.
     */
    public Object target;
    public String requestPage;

    public RestartDialogListener(Object target, String requestPage, int kind) {
        this.kind = kind;
        this.target = target;
        this.requestPage = requestPage;
    }

    private final void onRestartClick(LiveDialog liveDialog) {
        DataChannel dataChannel = ((RestartLivePopupManager) this.target).dataChannel;
        if (dataChannel != null) {
            // The restart event is sent before the dialog closes; with no data channel nothing is
            // sent, but the click is still reported.
            dataChannel.notifyEvent(RestartLiveEvent.class);
        }
        liveDialog.dismiss();
        RestartLivePopupManager.reportClick("restart", this.requestPage);
    }

    private final void onCancelClick(LiveDialog liveDialog) {
        liveDialog.dismiss();
        RestartLivePopupManager.reportClick("cancel", this.requestPage);
    }

    private final void onBirthPopupCancelClick(LiveDialog liveDialog) {
        liveDialog.dismiss();
        EventLogBuilder eventLogBuilder = LiveEventFactory.createEvent("livesdk_add_birth_popup_window_click");
        eventLogBuilder.setChannelGlobals();
        eventLogBuilder.putValue(this.requestPage, "request_page");
        eventLogBuilder.putValue("cancel", "click_type");
        eventLogBuilder.send();
        // The callback runs last, after the event is sent, and is skipped when target is null.
        Function0 callback = (Function0) this.target;
        if (callback != null) {
            callback.invoke();
        }
    }

    private final void onScreenRecordDialogClick(LiveDialog liveDialog) {
        liveDialog.dismiss();
        // 2 is the click code passed to the screen record report.
        ScreenRecordStatusWidget.reportDialogClick(2, this.requestPage);
    }

    @Override
    public final void onClick(LiveDialog liveDialog) {
        // Codes outside 0 to 3 do nothing.
        switch (kind) {
            case 0:
                onRestartClick(liveDialog);
                return;
            case 1:
                onCancelClick(liveDialog);
                return;
            case 2:
                onBirthPopupCancelClick(liveDialog);
                return;
            case 3:
                onScreenRecordDialogClick(liveDialog);
                return;
            default:
                return;
        }
    }
}
