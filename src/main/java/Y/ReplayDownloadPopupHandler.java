/*
 * Sends a LiveDialog click to one of four popup actions chosen by type, with text passed to
 * reportPopupClick for type 0 and used as a room id for types 1 to 3. Types 1 and 2 answer a
 * download prompt: confirm adds the room id to the allowed set and calls back with 1, decline
 * calls back with 3, and both send the same click event with click_btn 1 or 0. Type 3 sends a
 * replay download message over the target view's DataChannel.
 */
package Y;

import app.ui.DialogAction4;
import common.EventLogBuilder;
import app.ui.GoalBlockView;
import app.ui.LiveEventFactory;
import app.ui.LiveReplayVideoHelper;
import common.ReplayDownloadSender;
import app.ui.ServiceLocator26;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.live.effect.panel.LiveEnhanceDialogFragment;
import com.bytedance.android.livesdkapi.host.IHostUser;

import java.util.HashSet;

import kotlin.jvm.functions.Function1;

// Dialog button actions; the type picks which action runs.
public class ReplayDownloadPopupHandler implements DialogAction4 {
    public final int type;
    /**
     * Cast per type: LiveEnhanceDialogFragment for 0, Function1 for 1 and 2, GoalBlockView for 3.
     */
    public Object target;
    public String text;

    public ReplayDownloadPopupHandler(Object target, String text, int type) {
        this.type = type;
        this.target = target;
        this.text = text;
    }

    public ReplayDownloadPopupHandler(String text, Function1 callback, int type) {
        this.type = type;
        // Both branches store the same text and callback and differ only in assignment order, so
        // the fields end up the same for every type.
        if (1 - type != 0) {
            this.target = callback;
            this.text = text;
            return;
        }
        this.text = text;
        this.target = callback;
    }

    public static final void onWaitClick(ReplayDownloadPopupHandler replayDownloadPopupHandler, LiveDialog liveDialog) {
        ((LiveEnhanceDialogFragment) replayDownloadPopupHandler.target).reportPopupClick(replayDownloadPopupHandler.text, "click", "wait");
        liveDialog.dismiss();
    }

    public static final void onDownloadConfirm(ReplayDownloadPopupHandler replayDownloadPopupHandler, LiveDialog liveDialog) {
        ((HashSet) LiveReplayVideoHelper.allowedRoomIds.getValue()).add(replayDownloadPopupHandler.text);
        liveDialog.dismiss();
        ((Function1) replayDownloadPopupHandler.target).invoke(1);
        EventLogBuilder event = LiveEventFactory.create("livesdk_replay_mobile_download_popup_click");
        // The event carries the current user id as anchor_id, the room id as room_id, and
        // click_btn 1 for confirm; put takes the value first and the key second.
        event.put(ServiceLocator26.get(IHostUser.class).getCurUserId(), "anchor_id");
        event.put(replayDownloadPopupHandler.text, "room_id");
        event.put(1, "click_btn");
        event.send();
    }

    public static final void onDownloadDecline(ReplayDownloadPopupHandler replayDownloadPopupHandler, LiveDialog liveDialog) {
        liveDialog.dismiss();
        ((Function1) replayDownloadPopupHandler.target).invoke(3);
        // Decline passes 3 to the callback but logs click_btn 0, so callback codes and logged
        // button codes differ.
        EventLogBuilder event = LiveEventFactory.create("livesdk_replay_mobile_download_popup_click");
        event.put(ServiceLocator26.get(IHostUser.class).getCurUserId(), "anchor_id");
        event.put(replayDownloadPopupHandler.text, "room_id");
        event.put(0, "click_btn");
        event.send();
    }

    public static final void onSendClick(ReplayDownloadPopupHandler replayDownloadPopupHandler, LiveDialog liveDialog) {
        liveDialog.dismiss();
        String roomId = replayDownloadPopupHandler.text;
        // Runs after the dismiss, sending 0 and the room id over the DataChannel of the target
        // GoalBlockView.
        ReplayDownloadSender.send(((GoalBlockView) replayDownloadPopupHandler.target).getDataChannel(), 0, roomId);
    }

    @Override
    public final void onClick(LiveDialog liveDialog) {
        switch (this.type) {
            default: {
                return;
            }
            case 0: {
                ReplayDownloadPopupHandler.onWaitClick(this, liveDialog);
                return;
            }
            case 1: {
                ReplayDownloadPopupHandler.onDownloadConfirm(this, liveDialog);
                return;
            }
            case 2: {
                ReplayDownloadPopupHandler.onDownloadDecline(this, liveDialog);
                return;
            }
            // Type 3 falls through to onSendClick; other unknown types return in default.
            case 3:
        }
        ReplayDownloadPopupHandler.onSendClick(this, liveDialog);
    }
}
