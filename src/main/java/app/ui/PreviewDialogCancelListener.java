/*
 * Cancel listener for the turn-off confirmation dialog. It applies PreviewDismissedState, which
 * sets the first preview flag to true, so cancelling leaves the same state as pressing the
 * keep-trial button.
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.vm.SubOnlyLivePreviewSettingDialogVM;

public final class PreviewDialogCancelListener implements DialogInterface.OnCancelListener {
    public final SubOnlyLivePreviewSettingDialogVM viewModel;

    public PreviewDialogCancelListener(SubOnlyLivePreviewSettingDialogVM sub_only_live_preview_setting_dialog_vm) {
        this.viewModel = sub_only_live_preview_setting_dialog_vm;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        SubOnlyLivePreviewSettingDialogVM sub_only_live_preview_setting_dialog_vm = this.viewModel;
        // The discarded getClass() call only forces a null check on the view model before
        // setState.
        sub_only_live_preview_setting_dialog_vm.getClass();
        sub_only_live_preview_setting_dialog_vm.setState(new PreviewDismissedState());
    }
}
