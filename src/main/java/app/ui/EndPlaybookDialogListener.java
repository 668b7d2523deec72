/*
 * Dialog click handler that closes the dialog and reports the given playbook as cancelled on the
 * anchor service's data channel. It does not touch the view model.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorServiceV2;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.PlaybookUtilKt;

public final class EndPlaybookDialogListener implements DialogAction4 {

    public final PlaybookAnchorServiceV2 service;

    public final StartPlaybookParams params;

    public EndPlaybookDialogListener(PlaybookAnchorServiceV2 service, StartPlaybookParams params) {
        this.service = service;
        this.params = params;
    }

    /**
     * service and params must be non-null, because their fields are read without checks.
     */
    @Override
    public final void onClick(LiveDialog dialog) {
        dialog.dismiss();
        PlaybookUtilKt.notifyPlaybookCancel(service.dataChannel, params.playbook);
    }
}
