/*
 * Negative-button callback of the turn-off confirmation dialog. It sets the first preview flag
 * back to true, reports a CANCEL action when the settings hold a room, and then dismisses the
 * dialog.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.vm.SubOnlyLivePreviewSettingDialogVM;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class PreviewKeepTrialClickListener implements DialogCallback {
    public final SubOnlyLivePreviewSettingDialogVM viewModel;

    public PreviewKeepTrialClickListener(SubOnlyLivePreviewSettingDialogVM sub_only_live_preview_setting_dialog_vm) {
        this.viewModel = sub_only_live_preview_setting_dialog_vm;
    }

    @Override
    public final void onClick(LiveDialog liveDialog) {
        SubOnlyLivePreviewSettingDialogVM sub_only_live_preview_setting_dialog_vm = this.viewModel;
        // SubOnlyPreviewToggleAction set this flag to false when it opened the dialog, so this
        // call reverts it.
        sub_only_live_preview_setting_dialog_vm.setState(new PreviewDismissedState());
        PreviewSettingDialogArgs settings = sub_only_live_preview_setting_dialog_vm.getSettings();
        Room room = settings.room;
        // Reporting needs a room; without one, only the state change and the dismissal happen.
        if (room != null) {
            SubOnlyEventReporter.reportAction(settings.dataChannel, settings.enterFrom, room, ReportAction.CANCEL);
        }
        liveDialog.dismiss();
    }
}
