/*
 * Positive-button callback of the turn-off confirmation dialog. It dismisses the dialog first.
 * Then, only if the settings hold a room, it sends an updateSwitch request for that room through
 * SchedulerTransformer and reports a CONTINUE action. DisableTrialResponseConsumer handles replies
 * and DisableTrialErrorConsumer handles errors.
 */
package app.ui;

import com.bytedance.android.live.adminsetting.RoomSwitchApi;
import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.vm.SubOnlyLivePreviewSettingDialogVM;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class PreviewTurnOffConfirmListener implements DialogCallback {
    public final SubOnlyLivePreviewSettingDialogVM viewModel;

    public PreviewTurnOffConfirmListener(SubOnlyLivePreviewSettingDialogVM sub_only_live_preview_setting_dialog_vm) {
        this.viewModel = sub_only_live_preview_setting_dialog_vm;
    }

    @Override
    public final void onClick(LiveDialog liveDialog) {
        liveDialog.dismiss();
        SubOnlyLivePreviewSettingDialogVM sub_only_live_preview_setting_dialog_vm = this.viewModel;
        Room room = sub_only_live_preview_setting_dialog_vm.getSettings().room;
        // With no room, nothing is sent and the first flag stays false, as it was set when the
        // dialog opened.
        if (room != null) {
            // The getClass() result is discarded; the call only null-checks the factory instance.
            ApiServiceFactory.getInstance().getClass();
            ((RoomSwitchApi) ApiServiceFactory.create(RoomSwitchApi.class)).updateSwitch(room.getId(), 11, true, 0L)
                    .compose(new SchedulerTransformer<>()).subscribe(new DisableTrialResponseConsumer<>(room, sub_only_live_preview_setting_dialog_vm), new DisableTrialErrorConsumer<>(sub_only_live_preview_setting_dialog_vm));
            // This is reported right after subscribing, before the request completes, so the event
            // is logged even if the request later fails.
            SubOnlyEventReporter.reportAction(sub_only_live_preview_setting_dialog_vm.getSettings().dataChannel, sub_only_live_preview_setting_dialog_vm.getSettings().enterFrom, room, ReportAction.CONTINUE);
        }
    }
}
