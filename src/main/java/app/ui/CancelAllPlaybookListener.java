/*
 * Handles the positive button of the cancel-all confirmation. It dismisses the confirmation in
 * every case. Only when the service has an active playbook does it send an "off" click event and a
 * cancel_all click event with the play id, then ask the anchor view model to update the user
 * setting with value 2 for that playbook.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorServiceV2;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;

import webcast.data.multi_guest_play.ActivePlaybook;
import webcast.data.multi_guest_play.Playbook;

/**
 * 确认取消全部：关闭弹框，上报埋点，并更新当前剧本的设置
 */
public final class CancelAllPlaybookListener implements DialogAction {
    /**
     * Service holding the active playbook and view model; it is read on each click.
     */
    public final PlaybookAnchorServiceV2 service;

    public CancelAllPlaybookListener(PlaybookAnchorServiceV2 service) {
        this.service = service;
    }

    @Override
    public final void onAction(LiveDialog liveDialog) {
        // The confirmation is dismissed first, so it closes even when no playbook is active.
        liveDialog.cancel();
        ActivePlaybook playbook = this.service.getActivePlaybook();
        Playbook record = playbook != null ? playbook.playbook : null;
        // Without an active playbook, nothing is reported or updated.
        if (record != null) {
            PlaybookEventReporter.report("click", record.playbookId, "off", record.playbookType, record.isMyCreation);
            // Fields for the second event are read from the service again, with defaults of id 0,
            // an empty play id, and a null type and flag.
            long playbookId = 0;
            ActivePlaybook playbook2 = this.service.getActivePlaybook();
            Playbook current = playbook2 != null ? playbook2.playbook : null;
            if (current != null) {
                playbookId = current.playbookId;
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
            Playbook playbook7 = playbook6 != null ? playbook6.playbook : null;
            Boolean isMyCreation = null;
            if (playbook7 != null) {
                isMyCreation = playbook7.isMyCreation;
            }
            PlaybookEventReporter.reportWithPlayId("click", playbookId, "cancel_all", playId, playbookType, isMyCreation);
            PlaybookAnchorViewModel viewModel = this.service.viewModel;
            if (viewModel != null) {
                // The setting update uses the playbook captured at the start of the method;
                // without a view model it is skipped.
                viewModel.updateUserSetting(2, record);
            }
        }
    }
}
