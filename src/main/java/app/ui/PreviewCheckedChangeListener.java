/*
 * Reacts when the preview switch is toggled. Within the current state of the dialog's view model,
 * it runs PreviewSettingSubmitLambda with the new checked value, the button's context and the
 * dialog's liveOnly flag.
 */
package app.ui;

import android.content.Context;
import android.widget.CompoundButton;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.SubOnlyLivePreviewSettingDialogNew;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.vm.SubOnlyLivePreviewSettingDialogVM;

public final class PreviewCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SubOnlyLivePreviewSettingDialogNew dialog;

    public PreviewCheckedChangeListener(SubOnlyLivePreviewSettingDialogNew dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        SubOnlyLivePreviewSettingDialogVM vm = this.dialog.getPreviewViewModel();
        Context context = button.getContext();
        // Read when the toggle happens, so each submit carries the flag's value at that moment.
        boolean anchorLoggedIn = this.dialog.liveOnly;

        // The values gathered here are captured by the lambda that withState runs against the
        // state.
        vm.withState(new PreviewSettingSubmitLambda(vm, isChecked, context, anchorLoggedIn));
    }
}
