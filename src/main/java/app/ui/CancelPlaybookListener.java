/*
 * Handles the negative button of the cancel-all confirmation: it reports a "cancel" event for
 * cancel_all with the active playbook's fields, then dismisses the confirmation without changing
 * the playbook or its settings.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorServiceV2;

import webcast.data.multi_guest_play.ActivePlaybook;
import webcast.data.multi_guest_play.Playbook;

/**
 * 取消：上报埋点后关闭弹框
 */
public final class CancelPlaybookListener implements DialogAction {
    public final PlaybookAnchorServiceV2 service;

    public CancelPlaybookListener(PlaybookAnchorServiceV2 service) {
        this.service = service;
    }

    @Override
    public final void onAction(LiveDialog liveDialog) {
        ActivePlaybook playbook = this.service.getActivePlaybook();
        Playbook playbook2 = playbook != null ? playbook.playbook : null;
        // With no active playbook the event is still sent, with id 0, an empty play id, and a null
        // type and creation flag.
        long playbookId = 0;
        if (playbook2 != null) {
            playbookId = playbook2.playbookId;
        }
        ActivePlaybook playbook3 = this.service.getActivePlaybook();
        String playId = playbook3 != null ? Long.valueOf(playbook3.playId).toString() : null;
        if (playId == null) {
            playId = "";
        }
        ActivePlaybook playbook4 = this.service.getActivePlaybook();
        Playbook playbook5 = playbook4 != null ? playbook4.playbook : null;
        Integer playbookType = null;
        if (playbook5 != null) {
            playbookType = playbook5.playbookType;
        }
        ActivePlaybook playbook6 = this.service.getActivePlaybook();
        Boolean isMyCreation = null;
        if (playbook6 != null) {
            Playbook playbook7 = playbook6.playbook;
            if (playbook7 != null) {
                isMyCreation = playbook7.isMyCreation;
            }
        }
        PlaybookEventReporter.reportWithPlayId("cancel", playbookId, "cancel_all", playId, playbookType, isMyCreation);
        // The confirmation is dismissed after reporting; unlike the positive button, no user
        // setting is changed.
        liveDialog.cancel();
    }
}
