/*
 * Handles the positive button of the cancel-next confirmation shown by the auto-start dialog's
 * click handler. It finds the anchor service through the dialog's data channel and reads the
 * active playbook's id, play id, type and creation flag for a click event. It then cancels the
 * confirmation and closes the auto-start dialog with code 1.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorServiceV2;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAutoStartDialog;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import webcast.data.multi_guest_play.ActivePlaybook;
import webcast.data.multi_guest_play.Playbook;

/**
 * 确认取消下一次：上报埋点，关闭弹框并关闭自动开始弹窗
 */
public final class AutoStartConfirmListener implements DialogAction {
    /**
     * Auto-start dialog whose data channel locates the service and which is closed after the event
     * is sent.
     */
    public final PlaybookAutoStartDialog dialog;

    public AutoStartConfirmListener(PlaybookAutoStartDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAction(LiveDialog liveDialog) {
        long playbookId;
        DataChannel dataChannel = this.dialog.dataChannel;
        // Each event field repeats the lookup from channel to service to active playbook; a null
        // at any step gives that field's default.
        PlaybookAnchorServiceV2 service = dataChannel != null ? AnchorServiceLocator.get(dataChannel) : null;
        ActivePlaybook playbook = service != null ? service.getActivePlaybook() : null;
        Playbook current = playbook != null ? playbook.playbook : null;
        if (current != null) {
            playbookId = current.playbookId;
        } else {
            // With no active playbook the event reports id 0.
            playbookId = 0;
        }
        DataChannel dataChannel2 = this.dialog.dataChannel;
        PlaybookAnchorServiceV2 service2 = dataChannel2 != null ? AnchorServiceLocator.get(dataChannel2) : null;
        ActivePlaybook playbook2 = service2 != null ? service2.getActivePlaybook() : null;
        // The play id is a long turned into its decimal string, so 42 becomes "42"; a missing
        // active playbook gives an empty string.
        String playId = playbook2 != null ? Long.valueOf(playbook2.playId).toString() : null;
        if (playId == null) {
            playId = "";
        }
        DataChannel dataChannel3 = this.dialog.dataChannel;
        PlaybookAnchorServiceV2 service3 = dataChannel3 != null ? AnchorServiceLocator.get(dataChannel3) : null;
        ActivePlaybook playbook3 = service3 != null ? service3.getActivePlaybook() : null;
        Playbook current3 = playbook3 != null ? playbook3.playbook : null;
        Integer playbookType = null;
        if (current3 != null) {
            playbookType = current3.playbookType;
        }
        DataChannel dataChannel4 = this.dialog.dataChannel;
        PlaybookAnchorServiceV2 service4 = dataChannel4 != null ? AnchorServiceLocator.get(dataChannel4) : null;
        ActivePlaybook playbook4 = service4 != null ? service4.getActivePlaybook() : null;
        Boolean isMyCreation = null;
        if (playbook4 != null) {
            Playbook current4 = playbook4.playbook;
            if (current4 != null) {
                isMyCreation = current4.isMyCreation;
            }
        }
        // Type and creation flag may be null here when no playbook is active, and the event is
        // still sent.
        PlaybookEventReporter.reportWithPlayId("click", playbookId, "cancel_next", playId, playbookType, isMyCreation);
        // The confirmation is cancelled first, then the auto-start dialog is closed with code 1,
        // the same code the click handler uses when it closes the dialog directly.
        liveDialog.cancel();
        this.dialog.close(1);
    }
}
