/*
 * Error callback for the disable-trial switch request: it sets the first preview flag to true
 * through DisableFailedState and then shows an error toast, all inside one trace section.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.vm.SubOnlyLivePreviewSettingDialogVM;
import com.ss.android.ugc.tiktok.lite.R;

public final class DisableTrialErrorConsumer<T> implements Consumer2<Throwable> {
    public final SubOnlyLivePreviewSettingDialogVM viewModel;

    public DisableTrialErrorConsumer(SubOnlyLivePreviewSettingDialogVM sub_only_live_preview_setting_dialog_vm) {
        this.viewModel = sub_only_live_preview_setting_dialog_vm;
    }

    @Override
    public final void accept(Throwable th) {
        TraceSection.begin("SubOnlyLivePreviewSettingDialogVM@408f.callUpdateSwitchDisableTrialApi$2");
        // This produces the same state that DisableTrialResponseConsumer sets on a nonzero status
        // code, so both failure paths end alike.
        this.viewModel.setState(new DisableFailedState());
        ToastUtils.showToastRes(R.string.omh);
        TraceSection.end("SubOnlyLivePreviewSettingDialogVM@408f.callUpdateSwitchDisableTrialApi$2");
    }
}
